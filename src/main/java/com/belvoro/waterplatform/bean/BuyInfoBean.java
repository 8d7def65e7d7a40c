/*
 * Nests ClassifyListBean inside DataBean inside BuyInfoBean, and the two outer levels have no
 * fields of their own. Each ClassifyListBean groups an id and a title with a list of
 * ClassifyTypeBean options. Each option carries text for its id, name, money and picture, plus
 * three independent boolean flags that a caller sets and reads.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Holder of the specification classes: the specification screens build ClassifyListBean and
 * ClassifyTypeBean lists in code; nothing parses a BuyInfoBean itself.
 */
public class BuyInfoBean {

    public static class DataBean {

        public static class ClassifyListBean {

            private String classifyId;
            private String classifyTitle;
            /**
             * setClassifyType stores the list it is given, and getClassifyType returns that same
             * list, so adding or removing options through either one changes this group; the field
             * is null until set.
             */
            private List<ClassifyTypeBean> classifyType;

            public String getClassifyId() {
                return classifyId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public String getClassifyTitle() {
                return classifyTitle;
            }

            public void setClassifyTitle(String classifyTitle) {
                this.classifyTitle = classifyTitle;
            }

            public List<ClassifyTypeBean> getClassifyType() {
                return classifyType;
            }

            public void setClassifyType(List<ClassifyTypeBean> classifyType) {
                this.classifyType = classifyType;
            }

            public static class ClassifyTypeBean {

                private String classifyNameId;
                private String classifyName;
                /**
                 * money is kept as a String, so any arithmetic or comparison needs the caller to
                 * parse it; no format is checked here.
                 */
                private String money;
                private String pic;
                /**
                 * isCheck, isChick and isEnabled are separate flags with separate accessors; each
                 * setter writes only its own field, and all three are false on a new instance.
                 */
                private boolean isCheck;
                private boolean isChick;
                private boolean isEnabled;

                public String getClassifyNameId() {
                    return classifyNameId;
                }

                public void setClassifyNameId(String classifyNameId) {
                    this.classifyNameId = classifyNameId;
                }

                public String getClassifyName() {
                    return classifyName;
                }

                public void setClassifyName(String classifyName) {
                    this.classifyName = classifyName;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                /**
                 * The setter takes check and writes isCheck, following the JavaBean boolean
                 * pattern where the property is check and the getter is isCheck().
                 */
                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public boolean isChick() {
                    return isChick;
                }

                public void setChick(boolean chick) {
                    isChick = chick;
                }

                public boolean isEnabled() {
                    return isEnabled;
                }

                public void setEnabled(boolean enabled) {
                    isEnabled = enabled;
                }
            }
        }
    }
}
