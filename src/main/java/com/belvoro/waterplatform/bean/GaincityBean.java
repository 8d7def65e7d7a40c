/*
 * Models a three-level region tree: DataBean holds provinces, each province holds cities, and each
 * city holds districts, all as lists with id and name strings. Every level implements
 * IPickerViewData from the bigkoo picker library, whose getPickerViewText supplies the label the
 * picker shows; here that label is the plain name field. A caller fills the picker by walking
 * getProvinceList(), then each province's getCityList(), then each city's getDistrictList().
 */
package com.belvoro.waterplatform.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Region reply: provinces, each with its cities, each with its districts.
 */
public class GaincityBean {

    private DataBean data;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {

        /**
         * Null until setProvinceList runs, and kept as the same list, so getProvinceList returns
         * exactly the list that was passed in.
         */
        private List<ProvinceListBean> provinceList;

        public List<ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<ProvinceListBean> provinceList) {
            this.provinceList = provinceList;
        }

        public static class ProvinceListBean implements IPickerViewData {

            private String provinceId;
            private String province;
            /**
             * Null until set, so iterating it without a null check throws a NullPointerException.
             */
            private List<CityListBean> cityList;

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            public void setCityList(List<CityListBean> cityList) {
                this.cityList = cityList;
            }

            /**
             * Returns the province name as the picker label, so a province whose name was never
             * set gives a null label.
             */
            @Override
            public String getPickerViewText() {
                return province;
            }

            public static class CityListBean implements IPickerViewData {

                private String cityId;
                private String city;
                private List<DistrictListBean> districtList;

                public String getCityId() {
                    return cityId;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public List<DistrictListBean> getDistrictList() {
                    return districtList;
                }

                public void setDistrictList(List<DistrictListBean> districtList) {
                    this.districtList = districtList;
                }

                /**
                 * Returns the city name as the picker label; it is null when city was never set.
                 */
                @Override
                public String getPickerViewText() {
                    return city;
                }

                /**
                 * Leaf of the tree: it has no child list, only an id and a name, and its name is
                 * its picker label.
                 */
                public static class DistrictListBean implements IPickerViewData {

                    /**
                     * At all three levels the ids are Strings kept apart from the names, so the
                     * picker label never carries the id; a caller reads getDistrictId, getCityId
                     * or getProvinceId from the chosen item.
                     */
                    private String districtId;
                    private String district;

                    public String getDistrictId() {
                        return districtId;
                    }

                    public void setDistrictId(String districtId) {
                        this.districtId = districtId;
                    }

                    public String getDistrict() {
                        return district;
                    }

                    public void setDistrict(String district) {
                        this.district = district;
                    }

                    @Override
                    public String getPickerViewText() {
                        return district;
                    }
                }
            }
        }
    }
}
