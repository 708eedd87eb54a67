/*
 * Describes the look of the auth page as plain public fields with defaults. Colors are ARGB ints,
 * and the drawable fields hold resource names that Utils.getResourceId can turn into ids. Every
 * getter returns its field as set, except getLoginBtnSize, which falls back to 300×45 when its
 * field is null. The nested wrapper pairs a layout view id with a no-argument click callback for
 * custom views.
 */
package com.galravan.authbase;

import java.util.List;

/**
 * 电信一键登录授权页样式。调用方直接给字段赋值，未赋值的用这里的默认值。
 */
public class UIConfig {

    /** 标题栏背景色 */
    public int navColor = 0xFFFFFFFF;
    /** 标题文字，空时显示空白 */
    public String navText = "";
    public int navTextColor = 0xFF333333;
    public int navTextSize = 17;
    /** 返回按钮图片（drawable名，下同；null 用SDK默认） */
    public String navReturnDrawable;
    public String logoDrawable;
    /** 以下尺寸与偏移单位均为dp */
    public int logoWidth = 80;
    public int logoHeight = 80;
    /**
     * Defaults to false when not assigned, so the logo shows unless this is set.
     */
    public boolean logoHidden;
    /**
     * Offset in dp: the Ctcc test sets 20 and expects 40 in the built view config at a density of
     * 2.
     */
    public int logoOffSet = 30;
    public int numberColor = 0xFF333333;
    public int numberSize = 24;
    public int numberFieldOffSetY = 90;
    public int sloganOffSetY = 130;
    public String loginBtnImageDrawable;
    /** 宽、高，null 时为 300×45 */
    public int[] loginBtnSize;
    public int loginBtnOffSetY = 160;
    public String loginBtnText = "本机号码一键登录";
    public int loginBtnTextColor = 0xFFFFFFFF;
    public int loginBtnTextSize = 16;
    public String switchText = "其他方式登录";
    public int switchTextColor = 0xFF0090FF;
    public int switchTextSize = 14;
    public int switchTextOffY = 220;
    /**
     * Defaults to false, so the switch text shows unless this is set.
     */
    public boolean switchAccHidden;
    public String privacyCheckDrawable;
    /**
     * Defaults to false when not assigned.
     */
    public boolean privacyChecked;
    /** 隐私条款距底部 */
    public int privacyOffYBottom = 30;
    public int privacyTextColor = 0xFF999999;
    public int privacyTextSize = 12;
    /** 条款链接颜色 */
    public int customClauseColor = 0xFF0090FF;
    /** 自定义条款名称，空时只显示天翼账号条款 */
    public String clauseContent;
    /**
     * Target for clauseContent; the Ctcc test sets both together and expects them in the same link
     * entry.
     */
    public String clauseUrl;
    /** 授权页上的自定义控件，最多用前三个 */
    public List<CustomViewCtccWrapper> customViewCtccWrapperList;

    public int getNavColor() {
        return navColor;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public String getNavReturnDrawable() {
        return navReturnDrawable;
    }

    public String getLogoDrawable() {
        return logoDrawable;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public int getLogoOffSet() {
        return logoOffSet;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberFieldOffSetY() {
        return numberFieldOffSetY;
    }

    public int getSloganOffSetY() {
        return sloganOffSetY;
    }

    public String getLoginBtnImageDrawable() {
        return loginBtnImageDrawable;
    }

    public int[] getLoginBtnSize() {
        // When the field is null, each call builds a new array, so writing into the result leaves
        // the config as it was. When the field is set, the same array is returned and shares
        // writes with the field.
        return loginBtnSize != null ? loginBtnSize : new int[]{300, 45};
    }

    public int getLoginBtnOffSetY() {
        return loginBtnOffSetY;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public String getSwitchText() {
        return switchText;
    }

    public int getSwitchTextColor() {
        return switchTextColor;
    }

    public int getSwitchTextSize() {
        return switchTextSize;
    }

    public int getSwitchTextOffY() {
        return switchTextOffY;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public String getPrivacyCheckDrawable() {
        return privacyCheckDrawable;
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public int getPrivacyOffYBottom() {
        return privacyOffYBottom;
    }

    public int getPrivacyTextColor() {
        return privacyTextColor;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getCustomClauseColor() {
        return customClauseColor;
    }

    public String getClauseContent() {
        return clauseContent;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public List<CustomViewCtccWrapper> getCustomViewCtccWrapperList() {
        // Returns the list itself, possibly null. It is not copied, so later edits to it are seen
        // by anyone holding it.
        return customViewCtccWrapperList;
    }

    /**
     * 自定义控件：布局中的viewId和点击时的回调
     */
    public static class CustomViewCtccWrapper {
        /**
         * Layout id that a tap is matched against: the Ctcc test registers ids 101 to 104, and
         * only 101 to 103 reach their callbacks.
         */
        public int viewId;
        /**
         * Not checked for null here.
         */
        public CustomOnClickListener customOnClickListener;
    }

    /**
     * Takes no view argument, so each wrapper needs its own listener to tell its view apart.
     */
    public interface CustomOnClickListener {
        void onClick();
    }
}
