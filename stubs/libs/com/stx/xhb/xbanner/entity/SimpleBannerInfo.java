package com.stx.xhb.xbanner.entity;

/**
 * Stand-in for XBanner's SimpleBannerInfo (com.xhb:xbanner, not on Maven Central): the base of a
 * banner model.
 */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
