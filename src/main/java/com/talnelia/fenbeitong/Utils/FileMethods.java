/*
 * Holds static Android helpers: checking whether a package is installed, turning a bitmap into
 * JPEG bytes, scrolling lists, copying and deleting files, reading the status bar height, building
 * a loading dialog, validating input, building resource and file URIs, and opening a file in
 * another app. The helpers stand alone with a few exceptions. openFile relies on getMIMEType,
 * which reads MIME_MapTable. deleteFile(String) hands off to deleteFile(File). validatePhone
 * reuses isNumeric. initStatusBarHeight caches its result in the shared static statusBarHeight.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talnelia.fenbeitong.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

public class FileMethods {
   /**
    * Stays 0 until initStatusBarHeight succeeds, and keeps its previous value if a later lookup
    * fails.
    */
   public static int statusBarHeight = 0;
   /**
    * Each row pairs a lowercase extension, including its leading dot, with a MIME type, because
    * getMIMEType compares against the dotted, lowercased suffix.
    */
   private static final String[][] MIME_MapTable = new String[][]{{".pdf", "application/pdf"}};

   /**
    * A null or empty name returns false without querying the PackageManager; otherwise the result
    * is true exactly when getApplicationInfo does not throw NameNotFoundException.
    */
   public static boolean checkApkExist(Context context, String packageName) {
      if(packageName != null && !"".equals(packageName)) {
         try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
         } catch (PackageManager.NameNotFoundException e) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * A 400x300 bitmap becomes the 300x300 region at its top-left, encoded as JPEG at quality 100.
    * Any exception during cropping or encoding makes the result null.
    */
   public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
      try {
         // Crop to a square from the top-left corner, using the shorter side
         int width;
         int height;
         if(bitmap.getHeight() > bitmap.getWidth()) {
            width = bitmap.getWidth();
            height = bitmap.getWidth();
         } else {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
         }

         // RGB_565 has no alpha channel, so transparent pixels lose their transparency in the
         // output.
         Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
         Canvas canvas = new Canvas(cropped);
         canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
         // The source can only be recycled after drawBitmap has copied its pixels into the cropped
         // bitmap.
         if(needRecycle) {
            bitmap.recycle();
         }

         ByteArrayOutputStream output = new ByteArrayOutputStream();
         cropped.compress(Bitmap.CompressFormat.JPEG, 100, output);
         cropped.recycle();
         byte[] bytes = output.toByteArray();
         output.close();
         return bytes;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Returns true only when the fragment is attached to an activity that is not finishing, so
    * callers can skip UI work after detachment.
    */
   public static boolean isFragmentAvailable(Fragment fragment) {
      if(fragment != null) {
         Activity activity = fragment.getActivity();
         if(activity != null && !activity.isFinishing()) {
            return true;
         }
      }

      return false;
   }

   public static void smoothScrollToTop(final ListView listView) {
      if(listView != null) {
         // Jumping to row 5 first keeps the animated scroll short even when the list has been
         // scrolled far down.
         if(listView.getLastVisiblePosition() > 5) {
            listView.setSelection(5);
         }

         // Posting defers the smooth scroll until after the list has handled the jump to row 5.
         listView.post(new Runnable() {
            public void run() {
               listView.smoothScrollToPosition(0);
            }
         });
      }

   }

   public static void disableOverScrollMode(ListView listView) {
      listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
   }

   /**
    * Returns true on success, and also when the target already exists and overwrite is false, in
    * which case nothing is copied.
    */
   public static boolean copyFile(String fromFilePath, String toFilePath, boolean overwrite) {
      boolean success = true;
      File toFile = new File(toFilePath);
      if(toFile.exists()) {
         if(!overwrite) {
            return success;
         }

         // The old target is deleted before copying, so a partly failed copy can leave no target
         // at all.
         toFile.delete();
      }

      try {
         File fromFile = new File(fromFilePath);
         if(!fromFile.exists()) {
            Log.e("Methods", "copyFile failed, fromFile don\'t exist, fromFilePath:" + fromFilePath);
            success = false;
         } else if(fromFile.canRead()) {
            FileInputStream input = new FileInputStream(fromFilePath);
            FileOutputStream output = new FileOutputStream(toFilePath);
            byte[] buffer = new byte[1024];

            int read;
            // Copies in 1024-byte chunks until read reports the end of the stream.
            while((read = input.read(buffer)) > 0) {
               output.write(buffer, 0, read);
            }

            input.close();
            output.close();
         } else {
            Log.e("Methods", "copyFile failed, fromFile don\'t read, fromFilePath:" + fromFilePath);
            success = false;
         }
      } catch (Exception e) {
         e.printStackTrace();
         success = false;
      }

      return success;
   }

   /**
    * result is never reassigned, so this returns false whatever is deleted. An OutOfMemoryError
    * raised during the traversal is printed and swallowed.
    */
   public static boolean deleteFile(File file) {
      boolean result = false;

      try {
         if(file != null && file.exists()) {
            if(file.isFile()) {
               file.delete();
            } else if(file.isDirectory()) {
               File[] children = file.listFiles();
               // listFiles returns null when the directory cannot be listed; that case is skipped
               // instead of recursing.
               if(children != null) {
                  for(int i = 0; i < children.length; ++i) {
                     deleteFile(children[i]);
                  }
               }
            }
         }
      } catch (OutOfMemoryError e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * A null or empty path returns false without touching the file system.
    */
   public static boolean deleteFile(String path) {
      if(TextUtils.isEmpty(path)) {
         return false;
      } else {
         return deleteFile(new File(path));
      }
   }

   /**
    * Returns the cached statusBarHeight. If the reflection or the resource lookup throws, the
    * exception is printed and the earlier value is returned, which is 0 on first use.
    */
   public static int initStatusBarHeight(Context context) {
      try {
         // Read the hidden system dimension resource id through reflection
         Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
         Object dimenInstance = dimenClass.newInstance();
         int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
         statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return statusBarHeight;
   }

   /**
    * Inflates the loading layout and uses its loading_dialog_view child as content that fills the
    * dialog. The dialog can be cancelled with back and is returned unshown.
    */
   public static Dialog createLoadingDialog(Context context) {
      LayoutInflater inflater = LayoutInflater.from(context);
      LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dialog_loading, null).findViewById(R.id.loading_dialog_view);
      Dialog dialog = new Dialog(context, R.style.loading_dialog);
      dialog.setCancelable(true);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      dialog.setContentView(layout, params);
      return dialog;
   }

   /**
    * Stops at the first character that falls in the regex range, so "abc中" is true and "" is
    * false. A null text throws NullPointerException.
    */
   public static boolean isHaveChina(String text) {
      boolean hasChinese = false;

      for(int i = 0; i < text.length(); ++i) {
         if(String.valueOf(text.charAt(i)).matches("[一-龥]")) {
            hasChinese = true;
            break;
         }
      }

      return hasChinese;
   }

   /**
    * The empty check runs first because [0-9]* also matches an empty string. The result is true
    * only for one or more ASCII digits, so "123" passes and "12a" fails.
    */
   public static boolean isNumeric(String text) {
      return !TextUtils.isEmpty(text) && Pattern.compile("[0-9]*").matcher(text).matches();
   }

   /**
    * Accepts any non-empty string made only of ASCII letters and digits, with no length limit.
    */
   public static boolean isPasswordValid(String password) {
      return !TextUtils.isEmpty(password) && Pattern.compile("[a-zA-Z0-9]*").matcher(password).matches();
   }

   public static boolean validatePhone(String phone) {
      // 49 is the char code of '1'. The value must be exactly 11 digits starting with 1, so
      // "12345678901" passes and "22345678901" fails.
      return phone != null && phone.length() == 11 && phone.charAt(0) == 49 && isNumeric(phone);
   }

   public static Uri getMipMapResourceUri(int resId) {
      return Uri.parse("res://mipmap/" + String.valueOf(resId));
   }

   public static Uri getDrawableResourceUri(int resId) {
      return Uri.parse("res://drawable/" + String.valueOf(resId));
   }

   /**
    * The path is appended unescaped, so spaces or other reserved characters reach Uri.parse as
    * they are.
    */
   public static Uri getLocalFileUri(String path) {
      return Uri.parse("file://" + path);
   }

   /**
    * A null context does nothing. startActivity throws ActivityNotFoundException when no installed
    * app can handle the VIEW intent.
    */
   public static void openFile(Context context, File file) {
      if(context != null) {
         Intent intent = new Intent();
         // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setAction("android.intent.action.VIEW");
         String mimeType = getMIMEType(file);
         Uri uri = PermissionUtil.getUriForSDK(intent, context, file);
         intent.setDataAndType(uri, mimeType);
         context.startActivity(intent);
      }

   }

   public static String getMIMEType(File file) {
      String defaultType = "*/*";
      String name = file.getName();
      // 46 is the char code of '.', so this finds the last dot in the file name.
      int dotIndex = name.lastIndexOf(46);
      String type;
      if(dotIndex < 0) {
         type = defaultType;
      } else {
         name = name.substring(dotIndex, name.length()).toLowerCase();
         type = defaultType;
         if(!TextUtils.isEmpty(name)) {
            // The loop does not break, so if an extension appeared twice the last matching row
            // would win.
            for(int i = 0; i < MIME_MapTable.length; ++i) {
               if(name.equals(MIME_MapTable[i][0])) {
                  type = MIME_MapTable[i][1];
               }
            }
         }
      }

      return type;
   }
}
