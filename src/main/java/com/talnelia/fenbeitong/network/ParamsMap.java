/*
 * Collects request parameters and turns them into signed maps. Builder keeps plain strings,
 * JSON-ready values and list values in separate sorted maps. build, build(url) and buildObject add
 * a nonce and timestamp, sign the sorted key=value string with Md5.toMD5 plus the salt, then add
 * client, device and network fields. buildNoSign skips signing, and buildJson and buildJsonObject
 * serialize the matching builds. objectToMap and addObject copy an object's non-null fields into
 * the string map by reflection. Each build fills and returns the builder's own map, so building
 * twice from one builder re-signs a map that already holds the first sign.
 */
package com.talnelia.fenbeitong.network;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.Utils.Md5;
import com.talnelia.fenbeitong.Utils.RandowUtils;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.base.BaseRequestBean;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ParamsMap {


    /**
     * 将对象转换成map
     *
     * @throws Exception
     */
    public static Map<String, String> objectToMap(Object obj) throws Exception{
        // Returns null for null input; in addObject that null makes putAll throw, and the
        // exception is caught, so nothing is added.
        if(obj == null){
            return null;
        }

        Map<String, String> map = new HashMap<String, String>();

        // Only fields declared on the object's own class are read, static ones included, so
        // inherited fields are skipped and serialVersionUID appears. Null-valued fields are left
        // out, and others become strings by concatenation.
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            if (field.get(obj) != null) {
                map.put(field.getName(), field.get(obj) + "");
            }
        }

        return map;
    }


    public static class Builder {
        /**
         * TreeMaps keep keys sorted, which fixes the order of pairs in the sign string no matter
         * the order of insertion.
         */
        private Map<String, String> paramsMap = new TreeMap<>();
        private Map<String, Object> paramsMapObject = new TreeMap<>();
        /**
         * List values are signed as repeated key=value pairs and are copied into paramsMap, as
         * joined strings, only by the build methods.
         */
        private Map<String, List<String>> multiValueMap = new TreeMap<>();
        // 签名用的盐值
        private final String TOKEN = "YOUR_SIGN_SALT";

        public Builder() {
        }

        /**
         * 属性已经是String
         */
        public Builder add(String key, String value) {
            // A repeated key replaces the earlier value; a null value makes signing throw when
            // toString is called on it.
            paramsMap.put(key, value);
            return this;
        }

        public Builder addForJson(String key, String value) {
            paramsMapObject.put(key, value);
            return this;
        }

        /**
         * 主要为集合
         */
        public Builder add(String key, List<String> value) {
            multiValueMap.put(key, value);
            return this;
        }

        public Builder add(Map<String, String> map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                add(entry.getKey(), entry.getValue().toString());
            }
            return this;
        }


        @Deprecated
        public Builder add(BaseRequestBean requestBean) {
            Map<String, String> paramsMap = requestBean.getParamsMap();
            add(paramsMap);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder addObjectForJson(Object object){
            // Round-trips the object through JSON, so only its serialized properties land in the
            // map, with nested objects kept as fastjson structures; an object that serializes to a
            // JSON array fails the cast.
            Map<String, Object> map = (Map<String, Object>) JSON.parse(JSON.toJSONString(object, true));
            paramsMapObject.putAll(map);
            return  this;
        }

        public Builder addObject(Object object) {
            try {

                // Conversion errors are printed and swallowed, and the builder keeps the entries
                // it had before this call.
                paramsMap.putAll(objectToMap(object));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //去除不必要的添加元素
            if(paramsMap.containsKey("$change")){
                paramsMap.remove("$change");
            }
            if(paramsMap.containsKey("serialVersionUID")){
                paramsMap.remove("serialVersionUID");
            }
            return this;
        }

        public Map<String,Object> buildObject() {
            // A 10-character nonce and a millisecond timestamp are signed along with the params,
            // so each build yields a different sign.
            String nonce = RandowUtils.generateString(10);
            String timestamp = System.currentTimeMillis() + "";

            paramsMapObject.put("nonce", nonce);
            paramsMapObject.put("timestamp", timestamp);
            // Keys named jsonParams and paramsMap are removed before signing, so they are neither
            // signed nor returned.
            paramsMapObject.remove("jsonParams");
            paramsMapObject.remove("paramsMap");
            String signStr = buildSignObject();
            // Values here are JSON-encoded, so {a:"1"} with nonce N and timestamp T hashes
            // a="1"&nonce="N"&timestamp="T" followed by TOKEN once the trailing & is cut. The
            // string is never empty, because nonce and timestamp are always present.
            String sign = Md5.toMD5(signStr.substring(0, signStr.length() - 1) + TOKEN);
            paramsMapObject.put("sign", sign);

            // Client and device fields are added after the sign is computed, so the sign does not
            // cover them.
            paramsMapObject.put("client_type", "Android");
            paramsMapObject.put("client_version", DeviceInfo.versionName);
            paramsMapObject.put("device_id", DeviceInfo.deviceId);
            paramsMapObject.put("screen_size", DeviceInfo.screenShortSide + "*" + DeviceInfo.screenLongSide);
            // Maps DeviceInfo.networkType: -1 to none, 0 to mobile, 1 to wifi, and anything else
            // to unknown.
            if (DeviceInfo.networkType == -1) {
                paramsMapObject.put("network", "none");
            } else if (DeviceInfo.networkType == 0) {
                paramsMapObject.put("network", "mobile");
            } else if (DeviceInfo.networkType == 1) {
                paramsMapObject.put("network", "wifi");
            } else {
                paramsMapObject.put("network", "unknown");
            }
            return paramsMapObject;
        }

        public Map<String,String> build() {
            String nonce = RandowUtils.generateString(10);
            String timestamp = System.currentTimeMillis() + "";

            paramsMap.put("nonce", nonce);
            paramsMap.put("timestamp", timestamp);
            String signStr = buildSign();
            // Example: paramsMap {b:2, a:1} and list tags [x, y] give
            // a=1&b=2&nonce=N&timestamp=T&tags=x&tags=y; the trailing & is cut and TOKEN appended.
            // Values here are plain and unquoted.
            String sign = Md5.toMD5(signStr.substring(0, signStr.length() - 1) + TOKEN);
            paramsMap.put("sign", sign);

            paramsMap.put("client_type", "Android");
            paramsMap.put("client_version", DeviceInfo.versionName);
            // build and build(url) also send client_ip, sdk_name, system_model and device_brand,
            // which buildObject and buildNoSign leave out.
            paramsMap.put("client_ip", DeviceInfo.getIpAddress());
            paramsMap.put("device_id", DeviceInfo.deviceId);
            paramsMap.put("sdk_name", android.os.Build.VERSION.SDK);
            paramsMap.put("system_model", getSystemModel());
            paramsMap.put("device_brand", getDeviceBrand());
            paramsMap.put("screen_size", DeviceInfo.screenShortSide + "*" + DeviceInfo.screenLongSide);
            if (DeviceInfo.networkType == -1) {
                paramsMap.put("network", "none");
            } else if (DeviceInfo.networkType == 0) {
                paramsMap.put("network", "mobile");
            } else if (DeviceInfo.networkType == 1) {
                paramsMap.put("network", "wifi");
            } else {
                paramsMap.put("network", "unknown");
            }
            // Lists are merged into paramsMap only after signing; a second build on the same
            // builder would sign these joined values along with the earlier sign and device
            // fields.
            transferMultiValues();
            return paramsMap;
        }


        /**
         * Returns the collected params with four client fields and the joined lists, but with no
         * nonce, timestamp, sign or network field.
         */
        public Map<String,String> buildNoSign() {
            String nonce = RandowUtils.generateString(10);
            String timestamp = System.currentTimeMillis() + "";

            paramsMap.put("client_type", "Android");
            paramsMap.put("client_version", DeviceInfo.versionName);
            paramsMap.put("device_id", DeviceInfo.deviceId);
            paramsMap.put("screen_size", DeviceInfo.screenShortSide + "*" + DeviceInfo.screenLongSide);
            transferMultiValues();
            return paramsMap;
        }
        public static String getSystemModel() {
            return android.os.Build.MODEL;
        }

        public static String getDeviceBrand() {
            return android.os.Build.BRAND;
        }

        /**
         * Works like build() except that list values are joined with commas through
         * transferMultiValues(url).
         */
        public Map<String,String> build(String url) {
            String nonce = RandowUtils.generateString(10);
            String timestamp = System.currentTimeMillis() + "";

            paramsMap.put("nonce", nonce);
            paramsMap.put("timestamp", timestamp);
            String signStr = buildSign();
            String sign = Md5.toMD5(signStr.substring(0, signStr.length() - 1) + TOKEN);
            paramsMap.put("sign", sign);

            paramsMap.put("client_type", "Android");
            paramsMap.put("client_version", DeviceInfo.versionName);
            paramsMap.put("client_ip", DeviceInfo.getIpAddress());
            paramsMap.put("device_id", DeviceInfo.deviceId);
            paramsMap.put("sdk_name", android.os.Build.VERSION.SDK);
            paramsMap.put("system_model", getSystemModel());
            paramsMap.put("device_brand", getDeviceBrand());
            paramsMap.put("screen_size", DeviceInfo.screenShortSide + "*" + DeviceInfo.screenLongSide);
            if (DeviceInfo.networkType == -1) {
                paramsMap.put("network", "none");
            } else if (DeviceInfo.networkType == 0) {
                paramsMap.put("network", "mobile");
            } else if (DeviceInfo.networkType == 1) {
                paramsMap.put("network", "wifi");
            } else {
                paramsMap.put("network", "unknown");
            }
            transferMultiValues(url);
            return paramsMap;
        }

        //序列化为json的参数
        public String buildJson() {
            // The true flag pretty-prints the JSON; the map is built and signed first.
            return JSON.toJSONString(this.build(), true);
        }

        public String buildJsonObject() {
            return JSON.toJSONString(this.buildObject(), true);
        }
        /**
         * 归一化多值Map
         */
        private void transferMultiValues() {
            // Example: tags [x, y, z] becomes x&tags=y&tags=z, so writing tags= followed by this
            // value gives the same repeated pairs that were signed. A null or empty list leaves
            // its key out of paramsMap.
            if (multiValueMap.size() > 0) {
                for (String key : multiValueMap.keySet()) {
                    List<String> value = multiValueMap.get(key);
                    if (value != null && value.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        // 同名key的多个值拼成 v1&key=v2&key=v3
                        int size = 0;
                        for (String str : value) {
                            if (size == 0) {
                                sb.append(str).append("&");
                            } else {
                                sb.append(key).append("=").append(str)
                                        .append("&");
                            }
                            size++;
                        }
                        paramsMap.put(key,
                                sb.substring(0, sb.length() - 1));
                    }
                }
            }
        }
        private void transferMultiValues(String url) {
            if (multiValueMap.size() > 0) {
                for (String key : multiValueMap.keySet()) {
                    List<String> value = multiValueMap.get(key);
                    if (value != null && value.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        // 同名key的多个值以逗号拼接
                        int size = 0;
                        for (String str : value) {
                            // This test is always true inside the loop, so every item gets a
                            // trailing comma and the substring below drops the last one: [x, y]
                            // becomes x,y.
                            if (size < value.size()) {
                                sb.append(str).append(",");
                            } else {
                                sb.append(str);
                            }
                            size++;
                        }
                        paramsMap.put(key,
                                sb.substring(0, sb.length() - 1));
                    }
                }
            }
        }

        /**
         * paramsMap pairs come first in key order, then each list element as its own key=value
         * pair, also in key order.
         */
        private String buildSign() {
            StringBuilder sb = new StringBuilder();
            buildParams(sb);
            buildParamsList(sb);
            return sb.toString();
        }

        private String buildSignObject() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> item : paramsMapObject
                    .entrySet()) {
                String key = item.getKey().toString();
                // Each value is JSON-encoded, so strings gain quotes and nested maps or lists
                // appear as JSON text.
                String value = JSON.toJSONString(item.getValue()) ;
                sb.append(key).append("=").append(value).append("&");
            }
            return sb.toString();
        }
        /**
         * 目前为对同参数的list的参数序列化
         */
        private void buildParamsList(StringBuilder sb) {
            if (multiValueMap.size() > 0) {
                for (String key : multiValueMap.keySet()) {
                    List<String> value = multiValueMap.get(key);
                    if (value != null && value.size() > 0) {
                        for (String str : value) {
                            sb.append(key).append("=").append(str)
                                    .append("&");
                        }
                    }
                }
            }
        }

        private void buildParams(StringBuilder sb) {
            for (Map.Entry<String, String> item : paramsMap
                    .entrySet()) {
                String key = item.getKey().toString();
                String value = item.getValue().toString();
                sb.append(key).append("=").append(value).append("&");
            }
        }

    }
}
