package com.belvoro.waterplatform.account;

import android.app.Activity;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Backend;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account tests' own helper: the SMS code the stand-in prints, and region lists. */
final class Accounts {

    private Accounts() {
    }

    /** Taps 获取验证码, reads the code the stand-in's SMS gateway prints on the console for the phone, waits for the answer. */
    static String smsCode(Activity activity, String phone) {
        final PrintStream console = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                printed.write(b);
            }
        }, true));
        try {
            TestSupport.click(activity, R.id.forget_pwd_get_code_btn);
            final Pattern sms = Pattern.compile(phone + "\\D+(\\d{6})");
            TestSupport.waitFor(new TestSupport.Condition() {
                @Override
                public boolean holds() {
                    return sms.matcher(printed.toString()).find();
                }
            });
            Matcher matcher = sms.matcher(printed.toString());
            matcher.find();
            TestSupport.waitForToast("验证码已发送");
            return matcher.group(1);
        } finally {
            System.setOut(console);
        }
    }

    /** Has the stand-in serve one province whose one city, 东莞市, has no districts, until restoreRegions(). */
    static void regionsWithACityWithoutDistricts() {
        TestSupport.backend().onData("userManager/getProAddressList", Backend.map("provinceList",
                Collections.singletonList(Backend.map("provinceId", "440000", "province", "广东省", "cityList",
                        Collections.singletonList(Backend.map("cityId", "441900", "city", "东莞市",
                                "districtList", new ArrayList<Object>()))))));
    }

    /** The stand-in's own region list again. */
    static void restoreRegions() {
        TestSupport.backend().onData("userManager/getProAddressList",
                Backend.map("provinceList", Backend.data("account").getJSONArray("provinceList")));
    }
}
