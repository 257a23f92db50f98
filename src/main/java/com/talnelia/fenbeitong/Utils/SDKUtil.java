/*
 * Calls a public method by name through reflection only when the device API level is at least the
 * given level, and otherwise returns the default. Parameter types are taken from the runtime
 * classes of the arguments. Integer, Float, Double and Long are mapped to their primitive classes
 * before the lookup.
 */
package com.talnelia.fenbeitong.Utils;

import android.os.Build;

import java.lang.reflect.Method;

public class SDKUtil {

    private static final Object[] EMPTY_PARAM=new Object[]{};

    /**
     * No-argument form: looks up a method that takes no parameters.
     */
    public static <T> T getMethodBySdk(Object instance,String name,T def , int apiLevel){
        return getMethodBySdk(instance,name,def,apiLevel,EMPTY_PARAM);
    }

    public static <T> T getMethodBySdk(Object instance, String name, T def , int apiLevel, Object... values){
        T result=def;
        // Below apiLevel nothing is invoked and def is returned unchanged.
        if(Build.VERSION.SDK_INT>=apiLevel){
            try {
                Method method;
                Class<?> types[]=new Class[values.length];
                for(int i=0;i<values.length;i++){
                    // A null argument throws here; the catch below then leaves result as def.
                    types[i]=values[i].getClass();
                    types[i]=covertClass(types[i]);
                }
                method=instance.getClass().getMethod(name,types);
                // Any lookup or invocation failure is logged and def is returned instead.
                result=(T)method.invoke(instance,values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /*
     * Convert number Object Class to Basic Data Type Class  e.g. Integer  Long  Double ===>  int long double.
     */
    private static Class<?> covertClass(Class<?> clazz){
        // Other classes, such as Boolean or Short, are returned unchanged.
        if(clazz==null) {
            clazz=null;
        }
        else if(clazz == Integer.class){
            clazz= int.class;
        } else if(clazz == Float.class) {
            clazz= float.class;
        } else if(clazz == Double.class) {
            clazz=double.class;
        } else if(clazz == Long.class) {
            clazz=long.class;
        }
        return clazz;
    }

}
