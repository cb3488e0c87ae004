/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and a province-plus-city
 * location. initView creates the shared Intent and UserInfoVM, then loads the profile into the
 * data-binding variables. The public handlers that take a View each open an editor; all except the
 * rename send their change through UserInfoVM, with updateUserInfo for the location and sex and
 * uploadHead for the avatar. Avatar changes first pass a check on storage and camera permissions,
 * and cameraRequested remembers which source to open once permission arrives. onActivityResult
 * routes the camera, album and rename results into the views and the view model, and the static
 * helpers map between file paths, MediaStore rows and bitmaps.
 */
package com.brirarel.neican.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityUserInfoBinding;
import com.brirarel.neican.model.UserInfoBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DateUtil;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.viewmodel.UserInfoVM;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserInfoActivity extends BaseActivity {
    private ActivityUserInfoBinding binding;
    private UserInfoVM viewModel;
    /**
     * Reused by replaceUserName for every launch of the rename screen.
     */
    private Intent intent;
    /**
     * Null until the profile response parses; the rename launch and the rename result both read
     * it.
     */
    private UserInfoBean userInfo;
    /**
     * Sex code as received from the server, then set to "0" or "1" after a choice in the sex
     * dialog, and passed back to that dialog.
     */
    private String sex;
    private final int nameRequestCode = 111;
    private static final int albumRequestCode = 160;
    private static final int cameraRequestCode = 161;
    private Uri photoUri;//照片Uri类
    /**
     * Computed once when the class loads, so every capture in the same process uses the same file
     * name; openCamera deletes and recreates that file each time.
     */
    private static final String photoFileName = DateUtil.longToString(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";
    private File photoFile;// 存储临时照相文件的位置
    /**
     * Holds a file path after a camera result, but the Uri's string form after an album pick.
     */
    private String imagePath = "";// 照片的位置

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        intent = new Intent();
        viewModel = ViewModelProviders.of(this).get(UserInfoVM.class);
        // Hands this activity to the view model before any dialog or upload call is made.
        viewModel.setActivity(UserInfoActivity.this);
        loadUserInfo();
    }

    private void loadUserInfo() {
        viewModel.loadUserInfo(new BaseObserver<String>() {
            @Override
            protected void handleData(String response) {
                parseResponse(response);
            }

            protected void parseResponse(String response) {
                try {
                    String result = CommUtils.gsonFormat(response);
                    LogUtil.e("UserInfoActivity",result);
                    userInfo = new Gson().fromJson(result, UserInfoBean.class);
                    // Only "0" maps to the female label; null or any other code shows male.
                    if ("0".equals(userInfo.getSex())) {
                        binding.setSex("女");
                    } else {
                        binding.setSex("男");
                    }
                    sex = userInfo.getSex();
                    binding.setName(userInfo.getNickName());
                    // The phone binding variable receives province followed by city with no
                    // separator; replaceDescribe later overwrites it with province, city and
                    // district.
                    binding.setPhone(userInfo.getAddressProvince() + userInfo.getCity());
                    Glide.with(UserInfoActivity.this).load(Constant.SHOW_IMG + userInfo.getHeadUrl())
                            .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(UserInfoActivity.this).getBitmapPool())}).error(R.drawable.defult_icon).into(binding.ivUserHead);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.customTitle.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
    }

    public void replaceUserName(View view) {
        intent.setClass(this, ReplaceNameActivity.class);
        // Before the profile has loaded the name starts empty.
        intent.putExtra("nikeName", userInfo == null ? "" : userInfo.getNickName());
        startActivityForResult(intent, nameRequestCode);
    }

    public void replaceDescribe(View view) {
        // A new picker is built on each tap, configured to show province, city and district
        // columns.
        final JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder()
                .build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                binding.setPhone(province.getName() + city.getName() + district.getName());
                // Only the province and city names are sent, as the fourth and fifth arguments
                // with the other text arguments empty. The district is shown on screen but not
                // saved, and the response is ignored.
                viewModel.updateUserInfo("", "", "", province.getName(), city.getName(), new BaseObserver<String>() {
                    @Override
                    protected void handleData(String response) {
                        parseResponse(response);
                    }

                    protected void parseResponse(String response) {
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();
    }

    public void replaceUserHead(View view) {
        viewModel.showHeadSelectDialog(new BaseObserver<String>() {
            @Override
            protected void handleData(String response) {
                parseResponse(response);
            }

            protected void parseResponse(String response) {
                try {
                    // The dialog reports "0" for the album and "1" for the camera; any other value
                    // does nothing.
                    if ("0".equals(response)) {
                        album();
                    } else if ("1".equals(response)) {
                        camera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void setSex(View view) {
        viewModel.showSexSelectDialog(sex, new BaseObserver<String>() {
            @Override
            protected void handleData(String response) {
                parseResponse(response);
            }

            protected void parseResponse(String response) {
                try {
                    // A "0" reply selects female and every other reply selects male, storing the
                    // matching code locally; the raw reply string is what goes to updateUserInfo.
                    if ("0".equals(response)) {
                        binding.setSex("女");
                        sex = "0";
                    } else {
                        binding.setSex("男");
                        sex = "1";
                    }
                    viewModel.updateUserInfo("", "", response, "", "", new BaseObserver<String>() {
                        @Override
                        protected void handleData(String response) {
                            parseResponse(response);
                        }

                        protected void parseResponse(String response) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Refilled by each hasAllPermissions call and then reused as the request list, including the
     * repeat request in onRequestPermissionsResult.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    private String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    // 权限授予后打开相机还是相册
    private boolean cameraRequested;

    /**
     * Returns true only when every listed permission is granted. As a side effect it rebuilds
     * deniedPermissions with the ones that are not granted, so it must run before that list is
     * requested.
     */
    private boolean hasAllPermissions(String[] requiredPermissions) {
        deniedPermissions.clear();
        for (int i = 0; i < requiredPermissions.length; i++) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                    requiredPermissions[i])) {
                deniedPermissions.add(requiredPermissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the camera at once when all permissions are held. Otherwise it requests the missing
     * ones with code 1 and sets cameraRequested, so a later grant opens the camera.
     */
    public void camera() {
        if (hasAllPermissions(requiredPermissions)) {
            openCamera();
        } else {
            cameraRequested = true;
            ActivityCompat.requestPermissions(this, deniedPermissions.
                    toArray(new String[deniedPermissions.size()]), 1);
        }
    }

    /**
     * Uses the same permission gate as camera(), but clears cameraRequested so a later grant opens
     * the album.
     */
    public void album() {
        if (hasAllPermissions(requiredPermissions)) {
            openAlbum();
        } else {
            cameraRequested = false;
            ActivityCompat.requestPermissions(this, deniedPermissions.
                    toArray(new String[deniedPermissions.size()]), 1);
        }
    }

    private void openCamera() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//打开相机的Intent
            // 调用照相功能返回的图片不能直接显示到程序中，需要临时指定照片的路径
            photoFile = new File(getExternalCacheDir(), photoFileName);
            try {
                if (photoFile.exists()) {
                    photoFile.delete();
                }
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, "com.brirarel.neican.fileprovider",
                        photoFile);
            } else {
                photoUri = Uri.fromFile(photoFile);
            }
            // The camera writes the full picture to photoUri, and the grant flags let the camera
            // app read and write it. The result arrives in onActivityResult with
            // cameraRequestCode.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, cameraRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAlbum() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, albumRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        try {
            switch (requestCode) {
                case 1: {
                    // Only the first grant result decides. If it is denied, the same denied list
                    // is requested again, unless the user chose never to be asked again. A
                    // cancelled request delivers an empty array, which throws here and is caught
                    // below.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            ActivityCompat.requestPermissions(this,
                                    deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
                        }
                    } else if (cameraRequested) {
                        openCamera();
                    } else {
                        openAlbum();
                    }
                    break;
                }
                default: {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely; an exception inside a branch is
        // printed and ends that branch.
        if (resultCode == RESULT_OK) {
            try {
                String name = "";
                switch (requestCode) {
                    case cameraRequestCode: // 如果是照相
                        // photoFile was set by openCamera before the capture. The image is shown
                        // from that path, then looked up or registered in MediaStore to get a
                        // content Uri that getBitmapFromUri can decode for upload.
                        imagePath = photoFile.getPath();
                        Glide.with(this).load(imagePath)
                                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(this).getBitmapPool())}).error(R.drawable.defult_icon).into(binding.ivUserHead);
                        Bitmap bitmapFromUri = getBitmapFromUri(this, getImageContentUri(this, imagePath));
                        viewModel.uploadHead(bitmapFromUri);
                        break;
                    case nameRequestCode:
                        // Only the label and the local profile copy change here; this method sends
                        // no update request.
                        name = data.getStringExtra("nikeName");
                        binding.setName(name);
                        userInfo.setNickName(name);
                        break;
                    case albumRequestCode: // 如果是直接从相册获取
                        Uri dataUri = data.getData();
                        // Decodes the chosen image at full size through the content resolver, then
                        // shows it from the Uri and uploads the decoded bitmap.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), dataUri);
                        imagePath = dataUri + "";
                        Glide.with(UserInfoActivity.this).load(dataUri)
                                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(this).getBitmapPool())}).error(R.drawable.defult_icon).into(binding.ivUserHead);
                        viewModel.uploadHead(bitmap);
                        break;
                }
                super.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据图片的uri返回一个绝对路径
     */
    @SuppressLint("NewApi")
    private static String getFilePathFromUri(Context context, Uri uri) {
        // Resolves a Uri to a filesystem path, or returns null when no branch matches or the
        // lookup finds nothing. A media document id such as "image:42" selects the images row with
        // _ID 42, and a downloads document id is parsed as a number and appended to the public
        // downloads Uri. Other content Uris are queried directly, and file Uris give their own
        // path.
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的Uri,则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                //如果是MediaProvider的Uri,从selection的路径还原
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);

            } else if (isDownloadsDocument(uri)) {
                //如果是来自downloadsProvider的Uri，将Id组装为Uri
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                filePath = queryDataColumn(context, contentUri, null, null);

            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是ContentProvider的Uri
            filePath = queryDataColumn(context, uri, null, null);

        } else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Reads the DATA column of the first matching row; a null or empty cursor, or any exception,
     * yields null.
     */
    private static String queryDataColumn(Context context, Uri uri,
                                          String selection, String[] selectionArgs) {
        String filePath = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(projection[0]);
                filePath = cursor.getString(column_index);
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * 判断是否为downloadsProvider的Uri
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());

    }

    /**
     * 判断是否为MediaProvider的Uri
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Finds the MediaStore images row whose DATA equals the path and appends its id to the
     * external images base Uri, so id 42 ends in /42. With no match, an existing file is inserted
     * as a new row and the inserted Uri is returned; a missing file returns null.
     */
    public static Uri getImageContentUri(Context context, String imageFilePath) {
        Cursor retCursor =
                context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID},
                        MediaStore.Images.Media.DATA + "=? ",
                        new String[]{imageFilePath},
                        null);

        if (retCursor != null && retCursor.moveToFirst()) {
            int id = retCursor.getInt(retCursor.getColumnIndex(MediaStore.Images.Media._ID));
            retCursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (retCursor != null) {
                retCursor.close();
            }
            File imageFile = new File(imageFilePath);
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imageFilePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Opens the Uri read-only, decodes the whole image, then closes the descriptor; any failure is
     * printed and the method returns null.
     */
    public static Bitmap getBitmapFromUri(Context mContext, Uri uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    mContext.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
