package com.brirarel.neican.model;

/**
 * One page of collected lessons of one course type.
 */
public class MyFavoriteListBean extends VideoListBean {
}
