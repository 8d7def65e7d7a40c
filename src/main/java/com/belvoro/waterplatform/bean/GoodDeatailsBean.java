/*
 * Holds a product-detail response: an envelope of data, msg and resultCode wrapping a DataBean.
 * The DataBean carries the product's images, title, price, freight, sales and review counts, a
 * type code, and two nested lists of review entries and specification options. Every class is a
 * field-per-property holder with no logic. Each getter returns what was last set, or the Java
 * default when nothing was: null for strings and lists, 0 for numbers.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

public class GoodDeatailsBean {

    /**
     * Null until set; callers reading product fields through getData() must handle that.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive, so an absent code reads as 0 and cannot be told apart from a real 0.
     */
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {

        private String bannerImage;
        /**
         * Kept separately from evaluateList; nothing here ties this count to that list's size.
         */
        private int evaluateNum;
        /**
         * Image, ShopDetailImage and Specifications keep a capital first letter. A mapper that
         * binds by field name needs keys spelled that way, while JavaBeans introspection of
         * getImage/setImage names the property image.
         */
        private String Image;
        /**
         * Freight is text while goodsPrice is a double. Adding them, say 12.5 and "3", first needs
         * the freight parsed to 3.0, giving 15.5.
         */
        private String freight;
        private String goodsTitle;
        private double goodsPrice;
        private String ShopDetailImage;
        private int saleNum;
        /**
         * A type code held as an int; this class does not interpret its values.
         */
        private int goodstype;
        /**
         * Missing lists are not replaced by empty ones and stay null, so check for null before
         * iterating.
         */
        private List<EvaluateListBean> evaluateList;
        private List<SpecificationsBean> Specifications;

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public int getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(int goodstype) {
            this.goodstype = goodstype;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getShopDetailImage() {
            return ShopDetailImage;
        }

        public void setShopDetailImage(String ShopDetailImage) {
            this.ShopDetailImage = ShopDetailImage;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public List<EvaluateListBean> getEvaluateList() {
            return evaluateList;
        }

        public void setEvaluateList(List<EvaluateListBean> evaluateList) {
            this.evaluateList = evaluateList;
        }

        public List<SpecificationsBean> getSpecifications() {
            return Specifications;
        }

        public void setSpecifications(List<SpecificationsBean> Specifications) {
            this.Specifications = Specifications;
        }

        /**
         * One review entry; evaluateTime is a raw long with no conversion done here.
         */
        public static class EvaluateListBean {

            private String evaluateContent;
            private String nickname;
            private String evaluatePic;
            private String headUrl;
            private long evaluateTime;

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public void setEvaluateContent(String evaluateContent) {
                this.evaluateContent = evaluateContent;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getEvaluatePic() {
                return evaluatePic;
            }

            public void setEvaluatePic(String evaluatePic) {
                this.evaluatePic = evaluatePic;
            }

            public long getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(long evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }
        }

        /**
         * One purchasable option. Every field, money included, is a String, so a price must be
         * parsed before any arithmetic.
         */
        public static class SpecificationsBean {

            private String money;
            private String picture;
            private String xinghao;
            private String yangshi;
            private String yanse;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getYangshi() {
                return yangshi;
            }

            public void setYangshi(String yangshi) {
                this.yangshi = yangshi;
            }

            public String getXinghao() {
                return xinghao;
            }

            public void setXinghao(String xinghao) {
                this.xinghao = xinghao;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getYanse() {
                return yanse;
            }

            public void setYanse(String yanse) {
                this.yanse = yanse;
            }
        }
    }
}
