/*
 * Holds a geocoding answer nested as result.results. Each match carries its address components and
 * a geometry whose location gives latitude and longitude. Unlike the camelCase beans around it,
 * the fields address_components and long_name use snake_case, so keep these names as they are when
 * the parser maps keys by field name.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class LatBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Each element of results is one match with its own components and coordinates.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private List<AddressComponentsBean> address_components;
            private GeometryBean geometry;

            public List<AddressComponentsBean> getAddress_components() {
                return address_components;
            }

            public GeometryBean getGeometry() {
                return geometry;
            }

            public static class AddressComponentsBean {
                private String long_name;
                /**
                 * types lists the tag strings of a single component, and one component can carry
                 * several tags.
                 */
                private List<String> types;

                public String getLong_name() {
                    return long_name;
                }

                public List<String> getTypes() {
                    return types;
                }
            }

            public static class GeometryBean {
                private LocationBean location;

                public LocationBean getLocation() {
                    return location;
                }

                public static class LocationBean {
                    /**
                     * lat and lng are doubles here, whereas MainGetHouseMaplistBean keeps its
                     * latitude and longitude as strings.
                     */
                    private double lat;
                    private double lng;

                    public double getLat() {
                        return lat;
                    }

                    public double getLng() {
                        return lng;
                    }
                }
            }
        }
    }
}
