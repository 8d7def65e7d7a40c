/*
 * Static helpers used across screens: a single loading dialog, toasts and keyboard hiding,
 * dialling, rich text in a WebView, and a full-screen picture viewer. It also checks phone
 * numbers, passwords and ID-card numbers, formats dates and money, and adjusts view sizes and tab
 * indicators. Most helpers are independent of each other. showDialog and dismissDialog share the
 * progressDialog field, and showDialog always calls dismissDialog before it creates a new dialog.
 */
package com.belvoro.waterplatform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.BigPicAdapter;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 工具类
 */
public class UtilBox {

    /**
     * Set before a third-party payment (Alipay, WeChat) that should open the order list once it
     * succeeds; the payment result handlers read it and reset it.
     */
    public static boolean isGoOrderList = false;

    /**
     * Formatters for callers elsewhere. The methods below build their own SimpleDateFormat instead
     * of using these.
     */
    public static SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static SimpleDateFormat dateformat3 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    /** The one loading dialog that showDialog/dismissDialog share. */
    private static ProgressDialog progressDialog;

    // 省级行政区划代码 (first two digits of an ID-card number)
    private static final Set<String> ID_CARD_AREAS = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /**
     * Weight i multiplies digit i of the first 17 digits in the 18-digit check inside
     * IDCardValidate.
     */
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11 to give the expected last character of an 18-digit
     * number.
     */
    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 显示加载框. A dialog still showing is closed first, so only one is ever up.
     */
    public static void showDialog(Context context, String msg) {
        // Closing the old dialog first means a second showDialog, with no dismissDialog in
        // between, does not leave an unreachable dialog on screen.
        dismissDialog();
        // When no Activity is found, or it is finishing, no dialog is made and progressDialog
        // stays null, because a dialog needs an activity window to show in.
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        // Touches outside do not close it. Back still can, since it stays cancelable, and
        // dismissDialog then finds it not showing and only clears the field.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 关闭加载框. Does nothing when none is showing or its screen is already gone.
     */
    public static void dismissDialog() {
        // The field is cleared before any check, so after this call nothing refers to the old
        // dialog, even when the dismiss below is skipped.
        ProgressDialog dialog = progressDialog;
        progressDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // If its activity is finishing, the dialog is not dismissed here. If no Activity is found
        // in its context chain, the dismiss goes ahead.
        Activity activity = getActivity(dialog.getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // dismiss can throw IllegalArgumentException once the view is no longer attached to the
        // window manager; that exception is swallowed.
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window was already detached
        }
    }

    /**
     * Follows getBaseContext through the wrappers, so a themed wrapper around an activity yields
     * the activity. An application context, or a chain that ends in a non-wrapper, gives null.
     */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 网络请求失败提示
     */
    public static void showNetError(Context context) {
        // Fixed Chinese message telling the user the network request failed, shown briefly.
        Toast.makeText(context, "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 隐藏软键盘 (of the focused view)
     */
    public static void hintKeyboard(Activity activity) {
        // Hides the keyboard through the focused view's window token, or through the decor view
        // when nothing has focus. HIDE_NOT_ALWAYS leaves in place a keyboard that was shown with
        // the forced flag.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏软键盘 (of the whole window)
     */
    public static void hideSoftInputFromWindow(BaseActivity activity) {
        // Always uses the decor view's token and passes no flags, so the hide does not depend on
        // focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 拨打电话: opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        // A null or empty phone still opens the dialer, with "tel:" and no number. A non-Activity
        // context needs FLAG_ACTIVITY_NEW_TASK, because starting an activity from one without it
        // throws.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(phone) ? "" : phone)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 在WebView中显示富文本, pictures fitted to the width.
     */
    public static void showInfo(WebView webView, String html) {
        // MyUrl.imgUrl is the base URL, so relative src paths in the HTML resolve against it.
        webView.loadDataWithBaseURL(MyUrl.imgUrl, getNewContent(html), "text/html", "utf-8", null);
    }

    /**
     * 富文本图片自适应: every img gets max-width:100%;height:auto.
     */
    public static String getNewContent(String html) {
        // Null or empty html gives "" rather than throwing.
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Case-insensitive match of "<img" followed by whitespace, "/" or ">", so a tag like
        // <imgx> is left alone. For example, <img src="a.png"> becomes <img
        // style="max-width:100%;height:auto" src="a.png">.
        return html.replaceAll("(?i)<img(?=[\\s/>])", "<img style=\"max-width:100%;height:auto\"");
    }

    /**
     * 查看大图: a full-screen pager over the pictures, opened at index; a tap closes it.
     * The paths are relative to MyUrl.imgUrl (BigPicAdapter adds it).
     */
    public static void showBigPic(FragmentActivity activity, List<String> urls, int index) {
        // Nothing opens for a null or finishing activity, or for a null or empty list.
        if (activity == null || activity.isFinishing() || urls == null || urls.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View content = inflater.inflate(R.layout.dialog_big_pic, null);
        ViewPager viewPager = content.findViewById(R.id.dialog_big_pic_vp);

        // The list is copied, so later changes to urls do not change the pager.
        List<String> pics = new ArrayList<>(urls);
        List<View> pages = new ArrayList<>();
        // Inflates one page view per picture, so pages and pics have the same size. Each page is
        // inflated against the pager for its layout params but is not attached to it.
        for (int i = 0; i < pics.size(); i++) {
            pages.add(inflater.inflate(R.layout.item_big_pic, viewPager, false));
        }
        BigPicAdapter adapter = new BigPicAdapter(activity, pages, pics);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on any page closes the whole viewer.
                dialog.dismiss();
            }
        });
        viewPager.setAdapter(adapter);
        // index goes straight to setCurrentItem, which clamps values outside 0 to count-1.
        viewPager.setCurrentItem(index);

        dialog.setContentView(content);
        dialog.show();
    }

    /**
     * 手机号验证: 11 digits, 1[3-9]xxxxxxxxx
     */
    public static boolean isMobileNO(String mobiles) {
        // "13812345678" passes. "12812345678" fails on the second digit, and 10 or 12 digits fail
        // on length. null gives false.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码为6-20位字母、数字和特殊字符组合 (printable ASCII, no spaces)
     */
    public static boolean isPsw(String psw) {
        // 0x21 to 0x7E is printable ASCII without the space, so "abc123" passes, while "abc 123"
        // and any 5-character string fail.
        return psw != null && psw.matches("^[\\x21-\\x7E]{6,20}$");
    }

    /**
     * 密码需要包含数字和大小写字母 (the length is checked by the caller)
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        // Each flag turns on when its character class is seen, and other characters are ignored.
        // "Ab1!" passes, while "abc123" has no upper-case letter and fails.
        boolean isDigit = false;
        boolean isLower = false;
        boolean isUpper = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                isDigit = true;
            } else if (c >= 'a' && c <= 'z') {
                isLower = true;
            } else if (c >= 'A' && c <= 'Z') {
                isUpper = true;
            }
        }
        return isDigit && isLower && isUpper;
    }

    /**
     * 身份证号验证: 18 digits (last may be X) with area code, birth date and check digit, or the
     * old 15-digit form (area code and birth date 19yyMMdd). An impossible date gives false.
     */
    public static boolean IDCardValidate(String IDStr) throws ParseException {
        if (IDStr == null) {
            return false;
        }
        // Trimming and upper-casing let surrounding spaces and a lower-case x check character
        // pass.
        String id = IDStr.trim().toUpperCase(Locale.US);
        String birth;
        if (id.matches("^\\d{17}[\\dX]$")) {
            // In the 18-digit form, characters 6 to 13 are yyyyMMdd. In the 15-digit form,
            // characters 6 to 11 are yyMMdd, and "19" is prefixed to give yyyyMMdd.
            birth = id.substring(6, 14);
        } else if (id.matches("^\\d{15}$")) {
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        // The first two digits must be in ID_CARD_AREAS, so a number starting with 10 is rejected.
        if (!ID_CARD_AREAS.contains(id.substring(0, 2))) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects month 13 or a 30 February instead of rolling over into the next
        // month.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(birth);
        } catch (ParseException e) {
            return false;
        }
        // Years before 1900 and birth dates later than now are rejected.
        if (Integer.parseInt(birth.substring(0, 4)) < 1900 || birthday.getTime() > System.currentTimeMillis()) {
            return false;
        }

        // Only the 18-digit form has a check character; a 15-digit number that reached here is
        // accepted. The pattern match makes the first 17 characters digits, so each charAt minus
        // '0' is 0 to 9, and the weighted sum mod 11 picks the expected last character, which may
        // be X.
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
            }
            return id.charAt(17) == ID_CARD_CHECK_CODES[sum % 11];
        }
        return true;
    }

    /**
     * 时间戳转字符串: time is milliseconds, as a Long/long or as a String of digits.
     */
    public static String getDataStr(Object time, String pattern) {
        if (time == null) {
            return "";
        }
        long millis;
        // Long, Integer and any other Number go through longValue. Anything else is read through
        // toString.
        if (time instanceof Number) {
            millis = ((Number) time).longValue();
        } else {
            String s = time.toString().trim();
            if (s.isEmpty()) {
                return "";
            }
            try {
                millis = Long.parseLong(s);
            } catch (NumberFormatException e) {
                // A string that is not a whole number is returned unchanged, so text that is
                // already a formatted date passes through.
                return s;
            }
        }
        // Formats in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 日期字符串 (yyyy-MM-dd) 转毫秒; 0 when it cannot be read.
     */
    public static long getTime(String date) {
        // Gives midnight of that day in the default time zone. Null, empty or unreadable text
        // gives 0. Parsing is lenient and reads only a leading date, so trailing text is ignored.
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 金额保留两位小数: "12" -> "12.00", "12.345" -> "12.35"
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            // HALF_UP rounds away from zero at the half, so "-1.005" gives "-1.01". toPlainString
            // avoids exponent form, so "1E+3" gives "1000.00".
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged, not as "0.00".
            return money;
        }
    }

    /**
     * 保留 num 位小数
     */
    public static String double2String(float value, int num) {
        // NaN and the infinities come back as their text, because BigDecimal cannot hold them.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Float.toString gives the shortest decimal text for the float, so 2.345f with num 2
        // rounds from "2.345" to "2.35", not from the float's longer binary value.
        return new BigDecimal(Float.toString(value)).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Info-level log line under the fixed tag "UtilBox".
     */
    public static void Log(String msg) {
        android.util.Log.i("UtilBox", msg);
    }

    /**
     * 设置TabLayout指示器左右边距 (dp): each tab gets these margins, which narrows its indicator.
     */
    public static void setTabLayoutIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private tab strip by reflection, trying slidingTabIndicator first and
        // then mTabStrip. If neither exists, or any later step throws, the catch leaves the tabs
        // unchanged.
        try {
            Field tabStrip;
            try {
                tabStrip = TabLayout.class.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                tabStrip = TabLayout.class.getDeclaredField("mTabStrip");
            }
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabs);

            // Converts dp to pixels by display density and truncates. 16 dp at density 3 gives 48
            // px.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                    tabs.getResources().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                    tabs.getResources().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Each tab gets width 0 with weight 1, so all tabs share the strip's width equally
                // before the margins take their inset. The padding is cleared so only the margins
                // set that inset.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            // another TabLayout version: keep its default indicator
        }
    }

    /**
     * Keeps the view's existing params object and changes only its height. A view with no params
     * gets plain ViewGroup params with width MATCH_PARENT.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Same as setViewHeight for the width. A view with no params gets height WRAP_CONTENT.
     */
    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Sets both sides on the existing params, or on new ViewGroup params when the view has none.
     */
    public static void setViewWidthHeight(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
