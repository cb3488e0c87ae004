package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for citypickerview's JD-style picker (com.lljjcoder.style.cityjd.JDCityPicker): a
 * bottom dialog listing provinces, then the picked province's cities, then the city's districts,
 * over the small list bundled below. The last pick reports the beans to the listener and closes
 * the picker; cancelling it reports onCancel().
 */
public class JDCityPicker {

    /** Province:city(district,district)city(...);... */
    private static final String DATA = "北京市:北京市(东城区,西城区,朝阳区,海淀区);"
            + "上海市:上海市(黄浦区,徐汇区,浦东新区);"
            + "广东省:广州市(天河区,越秀区,海珠区)深圳市(福田区,南山区,宝安区);"
            + "江苏省:南京市(玄武区,鼓楼区)苏州市(姑苏区,吴中区);"
            + "浙江省:杭州市(上城区,西湖区)宁波市(海曙区,鄞州区);"
            + "山东省:济南市(历下区,市中区)青岛市(市南区,崂山区);"
            + "四川省:成都市(锦江区,武侯区)绵阳市(涪城区,游仙区);"
            + "河北省:石家庄市(长安区,桥西区)保定市(竞秀区,莲池区)";

    private Context context;
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces;
    private Dialog dialog;
    private TextView titleView;
    private ListView listView;
    private ProvinceBean province;
    private CityBean city;

    public void init(Context context) {
        this.context = context;
        provinces = new ArrayList<>();
        for (String provinceText : DATA.split(";")) {
            String[] parts = provinceText.split(":");
            List<CityBean> cities = new ArrayList<>();
            for (String cityText : parts[1].split("\\)")) {
                String[] cityParts = cityText.split("\\(");
                List<DistrictBean> districts = new ArrayList<>();
                for (String district : cityParts[1].split(",")) {
                    districts.add(new DistrictBean(district));
                }
                cities.add(new CityBean(cityParts[0], districts));
            }
            provinces.add(new ProvinceBean(parts[0], cities));
        }
    }

    /** The app's config asks for province, city and district, which is how this picker goes. */
    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        titleView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        listView = new ListView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleView);
        layout.addView(listView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        province = null;
        city = null;
        showList("请选择省份", names(provinces));
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        dialog.show();
    }

    /**
     * The library's picker lets the user go back to an earlier level; this stub only moves
     * forward, and the only way out early is to cancel the dialog.
     */
    private void pick(int position) {
        if (province == null) {
            province = provinces.get(position);
            showList(province.getName(), names(province.getCityList()));
        } else if (city == null) {
            city = province.getCityList().get(position);
            showList(province.getName() + " " + city.getName(), names(city.getCityList()));
        } else {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(province, city, city.getCityList().get(position));
            }
        }
    }

    private void showList(String title, List<String> names) {
        titleView.setText(title);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private static List<String> names(List<?> beans) {
        List<String> names = new ArrayList<>();
        for (Object bean : beans) {
            if (bean instanceof ProvinceBean) {
                names.add(((ProvinceBean) bean).getName());
            } else if (bean instanceof CityBean) {
                names.add(((CityBean) bean).getName());
            } else {
                names.add(((DistrictBean) bean).getName());
            }
        }
        return names;
    }
}
