/*
 * Builds the app's pop-up dialogs: confirmations, notices, price-change alerts, rule explanations,
 * GPS prompts and a customer-service chooser. Most build methods inflate a layout, wrap it in an
 * AlertDialog through its Builder, fill in the texts, and attach click handlers that call a
 * caller-supplied listener and then dismiss. They return the dialog without showing it, so the
 * caller must call show(). The show methods and buildBootomSelectCarVendorDialog display their
 * dialog at once. State outside the dialogs is limited to the GPS preferences in AppSettingsPrefs,
 * the cached "operation_info" object read for hotel campaigns, and one static field kept for the
 * service chooser.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.ImUrlResult;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.account.model.UpdateInfo;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.CarVendorSelectDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.HotelPriceInfoDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.BreakRuleResponse;
import com.talnelia.fenbeitong.ui.car.model.CarType;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleDialog;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.DoubleBookingDialog;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.hotel.HotelPriceChangeActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelRoomFeatureAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelErrorResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.rule.adapter.VendorRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.RuleItem;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeOrderDetail;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Holds only static factory methods and the listener interfaces they use, so there is nothing to
 * construct. Every method needs a Context that can host a dialog, and a layout that contains the
 * view ids it looks up. A missing id leaves findViewById returning null, and the next setText call
 * then fails.
 */
public class DialogUtil {
    /**
     * Callback for dialogs with three tap targets. The meaning of each slot depends on the
     * builder: in the three-button dialog it follows button order, while the cancel and flight
     * price-change builders map a "look at rules" or "order detail" link onto one of the slots.
     */
    public interface DialogListener3Btn {
        void onBtn1Click(View v);

        void onBtn2Click(View v);

        void onBtn3Click(View v);
    }

    /**
     * Message plus three buttons, each labelled by the caller. Each button forwards to its own
     * listener method and then closes the dialog. listener3Btn is called without a null check, so
     * it must not be null. cancelable only decides whether back or an outside tap closes the
     * dialog, and closing that way invokes no listener.
     */
    public static Dialog build3BtnDialog(Context context, String msg, String btn1, String btn2, String btn3, boolean cancelable, final DialogListener3Btn listener3Btn) {
        // The null root means layout params declared on the XML root are not applied; the
        // AlertDialog gives the view its own size inside its frame.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_3btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_1);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_2);
        Button btn_3 = (Button) dialogView.findViewById(R.id.btn_dialog_3);
        btn_1.setText(btn1);
        btn_2.setText(btn2);
        btn_3.setText(btn3);
        // The dialog is created before the handlers are attached because each handler captures
        // this final reference in order to dismiss it; the handlers themselves run only after
        // show().
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still read views inside the dialog
                // or show another dialog on top. The dialog closes even if the listener starts
                // something new.
                listener3Btn.onBtn1Click(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn2Click(v);
                dialog.dismiss();
            }
        });
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn3Click(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Two-way callback used by most confirm/decline builders. The builder decides which view
     * counts as positive: usually btn_dialog_positive, but some layouts style them differently, so
     * the label text, not the slot, is what the user sees.
     */
    public interface DialogListener2Btn {

        void onPositiveClick(View v);

        void onNegativeClick(View v);
    }

    /**
     * Like DialogListener2Btn, except the negative branch also gets the text typed into the
     * password field at the moment of the tap.
     */
    public interface DialogListener2BtnEdit {

        void onPositiveClick(View v);

        void onNegativeClick(View v, String pwd);
    }

    /**
     * Plain confirm dialog. The two buttons are read as TextView here, not Button, so the layout
     * may use plain text views for them. Both handlers call listener2Btn without a null check and
     * then dismiss.
     */
    public static Dialog build2BtnDialog(Context context, String msg, String btn1, String btn2,
                                         boolean cancelable, final DialogListener2Btn listener2Btn) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        TextView btn_1 = (TextView) dialogView.findViewById(R.id.btn_dialog_positive);
        TextView btn_2 = (TextView) dialogView.findViewById(R.id.btn_dialog_negative);
        btn_1.setText(btn1);
        btn_2.setText(btn2);
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Confirm dialog with a title and a password EditText. Only the negative button passes the
     * typed text on; the positive button ignores it. Both close the dialog after the callback.
     */
    public static Dialog build2BtnEditDialog(Context context, String title, String msg, String btn1, String btn2,
                                          boolean cancelable, final DialogListener2BtnEdit listener2Btn) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2btn_edit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        textView.setText(msg);
        title_txt.setText(title);
        final EditText pwd= (EditText) dialogView.findViewById(R.id.pwd);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        btn_1.setText(btn1);
        btn_2.setText(btn2);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is tapped, not when the dialog is built, so it
                // reflects what the user typed. An empty field yields "", never null, because
                // toString() is called on the Editable.
                listener2Btn.onNegativeClick(v,pwd.getText().toString());
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 改签弹出框
     */
    public static Dialog build2BtnChangeOrderDialog(Context context, String msg, String noticeMsg, String btn1, String btn2,
                                                    boolean cancelable, final DialogListener2Btn listener2Btn) {
        // Two-button dialog for the train change-order flow. It adds an optional notice line under
        // the main message, and its buttons behave like those of build2BtnDialog.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2btn_train_change_order, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        TextView noticeTxt = (TextView) dialogView.findViewById(R.id.text_dialog_notice);
        // The notice view is shown only when noticeMsg has text. Otherwise it is GONE, so it takes
        // no space and the buttons sit directly under the message.
        if (!StringUtil.isEmpty(noticeMsg)) {
            noticeTxt.setVisibility(View.VISIBLE);
            noticeTxt.setText(noticeMsg);
        } else {
            noticeTxt.setVisibility(View.GONE);
        }
        textView.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        btn_1.setText(btn1);
        btn_2.setText(btn2);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Single-action callback. The one-button builders check it for null, so callers that only want
     * the dialog to close may pass null.
     */
    public interface DialogListener1Btn {

        void onPositiveClick(View v);
    }

    /**
     * Message plus one button. Tapping it calls the listener, if one is given, and then always
     * dismisses, so the dialog cannot stay open after the tap.
     */
    public static Dialog build1BtnDialog(Context context, String msg, String btn1,
                                         boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn1);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed here. The tap then only closes the dialog.
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * One-button dialog whose message is a SpannableString, so parts of it can be ClickableSpans
     * that react to taps while the rest stays plain text.
     */
    public static Dialog build1BtnTitleClickDialog(Context context, SpannableString msg, String btn1,
                                                   boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        // 设置TextView文本不可点击,但具备链接属性
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, ClickableSpans in the message would never receive touches.
        // The transparent highlight set just above stops the tapped span from flashing a selection
        // colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn1);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Titled one-button dialog using the dialog_1btn_title_ugregular layout, with the message left
     * at the layout's own alignment. The centred variants below share this layout and only change
     * gravity or layout.
     */
    public static Dialog build1BtnTitleUnregularDialog(Context context, String title, String msg, String btn,
                                                       boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title_ugregular, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Same as build1BtnTitleUnregularDialog, except the message text is forced to Gravity.CENTER,
     * which overrides whatever alignment the layout sets.
     */
    public static Dialog build1BtnTitleMsgCenterUnregularDialog(Context context, String title, String msg, String btn,
                                                       boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title_ugregular, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setText(msg);
        msg_txt.setGravity(Gravity.CENTER);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Centred-message variant that inflates the gray version of the layout. The wiring is
     * identical to build1BtnTitleMsgCenterUnregularDialog.
     */
    public static Dialog build1BtnGrayTitleMsgCenterUnregularDialog(Context context, String title, String msg, String btn,
                                                                boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title_ugregular_gray, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setText(msg);
        msg_txt.setGravity(Gravity.CENTER);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Same result as build1BtnTitleMsgCenterUnregularDialog. Gravity is set before the text here,
     * and gravity applies regardless of when the text arrives.
     */
    public static Dialog build1BtnTitleCenterUnregularDialog(Context context, String title, String msg, String btn,
                                                       boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title_ugregular, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setGravity(Gravity.CENTER);
        msg_txt.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Title, message and one button in the dialog_1btn_title layout. The button calls the optional
     * listener and then dismisses.
     */
    public static Dialog build1BtnTitleDialog(Context context, String title, String msg, String btn,
                                              boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Titled one-button dialog with an extra tappable text view (tv_nonwords) whose visibility is
     * set by flag. It takes a two-way listener: the button maps to onPositiveClick and the extra
     * text to onNegativeClick.
     */
    public static Dialog build1BtnTitleDialogWhithUnKnownWord(Context context, String title, String msg, String btn,
                                              boolean cancelable, boolean flag, final DialogListener2Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title_nonword, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView dialog_unknow_txt = (TextView) dialogView.findViewById(R.id.tv_nonwords);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();

        // With flag false the extra text is GONE, so it cannot be tapped and onNegativeClick can
        // never fire for this dialog.
        if (flag) {
            dialog_unknow_txt.setVisibility(View.VISIBLE);
        } else {
            dialog_unknow_txt.setVisibility(View.GONE);
        }

        // This button does not dismiss. The dialog stays open after onPositiveClick, so the caller
        // must close it, or make it cancelable, if the user should be able to leave.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
            }
        });
        // Unlike the main button, the extra text closes the dialog after notifying the listener.
        dialog_unknow_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onNegativeClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Overload that adds a subtitle line (text_dialog_message_sub) between the title and the
     * message. Its button behaviour is the same as the title-only build1BtnTitleDialog.
     */
    public static Dialog build1BtnTitleDialog(Context context, String title, String subTitle, String msg, String btn,
                                              boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title_sub, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView subTitle_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message_sub);
        title_txt.setText(title);
        subTitle_txt.setText(subTitle);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Titled one-button dialog using the left-aligned-title layout. Its text handling and button
     * behaviour match build1BtnTitleDialog.
     */
    public static Dialog build1BtnTitleLeftDialog(Context context, String title, String msg, String btn,
                                                  boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_left_title_sub, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Title plus one button, with the message forced to Gravity.LEFT whatever the layout
     * specifies.
     */
    public static Dialog build1BtnTitleLeftAlignDialog(Context context, String title, String msg, String btn,
                                                  boolean cancelable, final DialogListener1Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_1btn_title_left_align, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        title_txt.setText(title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        msg_txt.setGravity(Gravity.LEFT);
        msg_txt.setText(msg);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        btn_1.setText(btn);

        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Information-only dialog with a title and message and no buttons. It is always cancelable, so
     * back or an outside tap is the only way for the user to close it.
     */
    public static Dialog buildNoticeNoBtnDialog(Context context, String title, String msg) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_notice_no_btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.tv_message);
        title_txt.setText(title);
        msg_txt.setText(msg);

        return builder.create();
    }

    /**
     * Prompts the user to turn on location, with a "don't show again" checkbox. The positive
     * button opens the system location settings and closes the dialog; the negative button only
     * closes it.
     */
    public static Dialog buildGpsSettingDialog(final Context context) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_setting_gps, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkbox_gps_setting);
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_LOCATION_SOURCE_SETTINGS opens the system location settings screen. The
                // result is not observed, so the caller has to re-check location when it resumes.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The checkbox is not set from the stored preference, and the preference is written only
        // when the box changes. Closing the dialog without touching it leaves the stored value as
        // it was. Checking the box stores false (stop showing); unchecking stores true.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    //选上，以后不展示
                    AppSettingsPrefs.getInstance().setGpsDialogDisplay(false);
                }else{
                    AppSettingsPrefs.getInstance().setGpsDialogDisplay(true);
                }
            }
        });
        return dialog;
    }

    /**
     * Same layout and behaviour as buildGpsSettingDialog, including writing the same
     * setGpsDialogDisplay preference, so opting out from either dialog affects both.
     */
    public static Dialog buildGpsNoOpenDialog(final Context context) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_setting_gps, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkbox_gps_setting);
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    //选上，以后不展示
                    AppSettingsPrefs.getInstance().setGpsDialogDisplay(false);
                }else{
                    AppSettingsPrefs.getInstance().setGpsDialogDisplay(true);
                }
            }
        });
        return dialog;
    }

    /**
     * Same GPS prompt, but the checkbox writes the separate setGpsDialogDisplayInRule preference,
     * so opting out here does not affect the general GPS prompts above.
     */
    public static Dialog buildGpsSettingDialogInRule(final Context context) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_setting_gps, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkbox_gps_setting);
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    //选上，以后不展示
                    AppSettingsPrefs.getInstance().setGpsDialogDisplayInRule(false);
                }else{
                    AppSettingsPrefs.getInstance().setGpsDialogDisplayInRule(true);
                }
            }
        });
        return dialog;
    }

    /**
     * 取消退票规则
     *
     * @param context
     * @param cancelable
     * @param title
     * @param msg
     * @return
     */
    public static Dialog buildCancelRulesDialog(Context context, boolean cancelable, String title, String msg) {
        // Shows a refund/cancel rule text. cancelable decides whether back or an outside tap
        // closes it, and there is no button wiring.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_cancel_rules, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        // title.trim() is called before the empty check, so title must not be null. A blank title
        // such as "  " leaves the layout's default title text in place instead of clearing it.
        if (!StringUtil.isEmpty(title.trim())) {
            TextView title_text = (TextView) dialogView.findViewById(R.id.text_dialog_title);
            title_text.setText(title);
        }
        return builder.create();
    }

    /**
     * Luggage-rule counterpart of buildCancelRulesDialog. It is always cancelable and follows the
     * same rule: a non-null title, with blank titles keeping the layout default.
     */
    public static Dialog buildLuggageRulesDialog(Context context,  String title, String msg) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_luggage_rules, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        if (!StringUtil.isEmpty(title.trim())) {
            TextView title_text = (TextView) dialogView.findViewById(R.id.text_dialog_title);
            title_text.setText(title);
        }
        return builder.create();
    }

    /**
     * Message-only progress dialog. With cancelable false the user cannot close it, so the caller
     * owns dismissal once the work finishes.
     */
    public static Dialog buildProgressDialog(Context context, boolean cancelable, String msg) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_progress_msg, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_progress_msg);
        textView.setText(msg);
        return builder.create();
    }

    /**
     * Shows a titled list picker at once. The listener receives the tapped position, which matches
     * the index in items because toArray keeps list order. An empty list shows only the title.
     */
    public static void showPossibleOptions(Activity context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // Passing new String[0] lets toArray allocate an array of exactly items.size().
        String[] array = items.toArray(new String[0]);
        builder.setItems(array, listener);
        builder.show();
    }

    /**
     * Update prompt. When isNeed_update() is true the dialog cannot be cancelled, and the second
     * button reads as exiting the app; otherwise it reads as postponing. What each button actually
     * does is left to the listener; the dialog only dismisses after calling it.
     */
    public static Dialog buildPackageUpdateDialog(Context context, UpdateInfo updateInfo, final DialogListener2Btn listener) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_package_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.up_dialogstyle);
        // A forced update removes back and outside-tap dismissal, so the user must pick one of the
        // two buttons.
        if (updateInfo.isNeed_update()) {
            builder.setCancelable(false);
        } else {
            builder.setCancelable(true);
        }
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(updateInfo.getDescription());
        TextView text_version = (TextView) dialogView.findViewById(R.id.text_version);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        btn_1.setText("现在升级");
        if (updateInfo.isNeed_update()) {
            btn_2.setText("退出应用");

            // The "WIFI" label is set only for a forced update while Wi-Fi is enabled. In every
            // other case text_version keeps whatever the layout defines.
            if (PhoneStateUtil.isWifiEnable(context)) {
                text_version.setText("WIFI");
            }
        } else {
            btn_2.setText("以后再说");
        }
        final Dialog dialog = builder.create();

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Fixed hotel guarantee notice with no dynamic content. The dialog_anim window animation is
     * applied right after create(), and create() is what gives the dialog its window.
     */
    public static Dialog buildHotelGuaranteeDialog(Context context) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_hotel_guarantee, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        //设置动画
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_anim);

        return dialog;
    }

    /**
     * Fixed hotel guest-notice dialog, cancelable, with no listeners; all its content comes from
     * the layout.
     */
    public static Dialog buildHotelGuestNoticeDialog(Context context) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_hotel_guest_notice, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);

        return builder.create();
    }

    /**
     * Wraps a caller-built view. A View can have only one parent, so the same layout instance must
     * not be handed to a second dialog while the first still holds it.
     */
    public static Dialog buildTrainGuestNoticeDialog(Context context, View layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(layout);
        return builder.create();
    }
    /**
     * Same as buildTrainGuestNoticeDialog, plus the dialog_anim window animation. The same
     * one-parent rule applies to the layout passed in.
     */
    public static Dialog buildFightGuestNoticeDialog(Context context, View layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(layout);
        final Dialog dialog= builder.create();
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        return dialog;
    }

    /**
     * Fixed, cancelable notice whose content comes entirely from the dialog_express_safe_notice
     * layout.
     */
    public static Dialog buildExpressSafeDialog(Context context) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_express_safe_notice, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        return builder.create();
    }

    /**
     * Shows the price breakdown for a train ticket change: fare difference, change fee and the
     * extra payment. Each amount is shown after a "¥" prefix with the getter's value concatenated
     * as it is, with no rounding here, and the reason text is shown below.
     */
    public static Dialog buildPriceDetailDialog(Context context, TrainChangeOrderDetail.ChunksBean.TicketsBean.EndorseInfoBean bean) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_price_detail, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        TextView diffTxt = (TextView) dialogView.findViewById(R.id.text_diff_price);
        diffTxt.setText("¥" + bean.getDiff_price());
        TextView servTxt = (TextView) dialogView.findViewById(R.id.text_service_price);
        servTxt.setText("¥" + bean.getEndorse_fee()
        );
        TextView mixTxt = (TextView) dialogView.findViewById(R.id.text_price_make);
        mixTxt.setText("¥" + bean.getSupplementary_payment());
        TextView txtReason = (TextView) dialogView.findViewById(R.id.text_reason);
        txtReason.setText(bean.getReason());
        return builder.create();
    }

    /**
     * Wraps a caller-supplied content view in a cancelable dialog; the one-parent rule for views
     * applies here too.
     */
    public static Dialog buildCouponDescDialog(Context context, View contentView) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        // This makes an outside tap close the dialog as well as the back key.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Shows the duplicate-booking dialog at once: title, product type, conflicting bookings, then
     * the button listener. Whatever button mode DoubleBookingDialog defaults to is kept.
     */
    public static void showDoubleBookingDialog(Context context,
                                               String title,
                                               List<DoubleBookingInfo> list,
                                               Constants.ProductType type,
                                               BaseLayoutDialog.DialogButtonListener doubleBookingListener) {
        DoubleBookingDialog doubleBookingDialog = new DoubleBookingDialog(context);
        doubleBookingDialog.setTitleText(title);
        doubleBookingDialog.setServiceType(type);
        doubleBookingDialog.showBookingList(list);
        doubleBookingDialog.setOnButtonClicked(doubleBookingListener);
        doubleBookingDialog.show();
    }

    public static void showDoubleBookingDialog(Context context,
                                               String title,
                                               List<DoubleBookingInfo> list,
                                               Constants.ProductType type,
                                               BaseLayoutDialog.DialogButtonListener doubleBookingListener, boolean twoBtn) {
        DoubleBookingDialog doubleBookingDialog = new DoubleBookingDialog(context);
        doubleBookingDialog.setTitleText(title);
        doubleBookingDialog.setServiceType(type);
        doubleBookingDialog.showBookingList(list);
        doubleBookingDialog.setOnButtonClicked(doubleBookingListener);
        // twoBtn only switches the mode on; passing false leaves the dialog in its default button
        // mode. The switch happens after the listener is attached and before show().
        if(twoBtn)
        doubleBookingDialog.setTwoButtonMode();
        doubleBookingDialog.show();
    }
    /**
     * Titled confirm dialog. Both views are TextViews, and each calls listener2Btn, which must be
     * non-null, and then dismisses.
     */
    public static Dialog build2BtnTitleDialog(Context context, final String title, String msg, final String btn1, String btn2,
            boolean cancelable, final DialogListener2Btn listener2Btn) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2btn_title, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        TextView btn_1 = (TextView) dialogView.findViewById(R.id.btn_dialog_positive);
        TextView btn_2 = (TextView) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        title_txt.setText(title);
        btn_1.setText(btn1);
        btn_2.setText(btn2);
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 滴滴取消弹框
     *
     */
    public static Dialog build2BtnTitleWhithClickDialog(Context context,boolean cancelable, final DialogListener3Btn listener3Btn) {
        // Cancel-confirmation dialog whose texts all come from the dialog_dida_cancel layout. The
        // rules link maps to onBtn1Click and leaves the dialog open. The positive button maps to
        // onBtn2Click and the negative one to onBtn3Click; both close the dialog.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_dida_cancel, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        LinearLayout ll_look_ruler = (LinearLayout) dialogView.findViewById(R.id.ll_look_rule);
        final Dialog dialog = builder.create();
        // The dialog stays visible after the rules link is tapped, so the listener can open the
        // rules on top and the user returns to the same choice.
        ll_look_ruler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn1Click(v);
            }
        });
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn2Click(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn3Click(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }


 /**
     * 易道取消弹框
     *
     */
    public static Dialog build2Btn4YidaoWhithClickDialog(Context context,boolean cancelable, final DialogListener3Btn listener3Btn) {
        // Same wiring as build2BtnTitleWhithClickDialog, over the dialog_yidao_cancel layout: the
        // rules link goes to slot 1 without closing, and the two buttons go to slots 2 and 3 and
        // close.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_yidao_cancel, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        LinearLayout ll_look_ruler = (LinearLayout) dialogView.findViewById(R.id.ll_look_rule);
        final Dialog dialog = builder.create();
        ll_look_ruler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn1Click(v);
            }
        });
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn2Click(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener3Btn.onBtn3Click(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }
    /**
     * Titled confirm dialog whose button text colours come from the caller. color goes to the
     * positive view and color2 to the negative one; both are otherwise wired like
     * build2BtnTitleDialog.
     */
    public static Dialog build2BtnTitleConfirmRightDialog(Context context, final String title, String msg, final String btn1, final int color, String btn2, int color2,
            boolean cancelable, final DialogListener2Btn listener2Btn) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2btn_title, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        TextView btn_1 = (TextView) dialogView.findViewById(R.id.btn_dialog_positive);
        TextView btn_2 = (TextView) dialogView.findViewById(R.id.btn_dialog_negative);

        // setTextColor(int) takes a resolved ARGB colour such as 0xFF333333, not a resource id. A
        // colour resource must be resolved first, for example with ContextCompat.getColor.
        btn_2.setTextColor(color2);
        btn_1.setTextColor(color);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        title_txt.setText(title);
        btn_1.setText(btn1);
        btn_2.setText(btn2);
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }
    /**
     * Titled confirm dialog whose positive button keeps the dialog open. The caller dismisses it,
     * for example after validating or finishing a request, while the negative button closes it as
     * usual.
     */
    public static Dialog build2BtnTitleNoDismissDialog(Context context, String title, String msg, final String btn1, String btn2,
                                              boolean cancelable, final DialogListener2Btn listener2Btn) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2btn_title, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        TextView textView = (TextView) dialogView.findViewById(R.id.text_dialog_message);
        textView.setText(msg);
        TextView btn_1 = (TextView) dialogView.findViewById(R.id.btn_dialog_positive);
        TextView btn_2 = (TextView) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        title_txt.setText(title);
        btn_1.setText(btn1);
        btn_2.setText(btn2);
        final Dialog dialog = builder.create();
        // No dismiss here, by contrast with every other two-button builder. Repeated taps call
        // onPositiveClick again each time.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Room and price-plan detail sheet: room name, cancellation rule and tag, campaign banner,
     * member badge, a three-column feature grid, and a book button. Book dismisses and then calls
     * the listener, which must be non-null. The close icon cancels, and booking is disabled when
     * the plan reports zero rooms left.
     */
    public static Dialog buildHotelPriceInfoDialog(Context context, HotelRoomItem item, HotelRoomPlanItem planItem,
                                                   List<HotelDetailV2.CampaignInfo> campaigns,
                                                   final DialogListener1Btn listener) {
        final HotelPriceInfoDialog dialog = new HotelPriceInfoDialog(context);
        // Reads campaign icon URLs from the cached "operation_info" object through the application
        // context. The value may be absent, in which case info is null and the campaign icon is
        // skipped.
        OperationInfo info = (OperationInfo)ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_feature);
        TextView textView = (TextView) dialog.findViewById(R.id.text_title);
        TextView text_rule_tag = (TextView) dialog.findViewById(R.id.text_rule_tag);
        TextView text_rule = (TextView) dialog.findViewById(R.id.text_rule_desc);
        ImageView iv_cancel = (ImageView) dialog.findViewById(R.id.text_cancel);
        TextView tv_book = (TextView) dialog.findViewById(R.id.btn_book);
        TextView tv_campaign_desc= (TextView) dialog.findViewById(R.id.tv_campaign_desc);
        LinearLayout ll_campaign= (LinearLayout) dialog.findViewById(R.id.ll_hotel_campaign);
        ImageView iv_campaign= (ImageView) dialog.findViewById(R.id.iv_campaign);
        View campaign_line = dialog.findViewById(R.id.campaign_line);
        LinearLayout ll_member= (LinearLayout) dialog.findViewById(R.id.ll_hotel_type);
        ImageView iv_member= (ImageView) dialog.findViewById(R.id.iv_hotel_type_icon);
        TextView tv_member= (TextView) dialog.findViewById(R.id.tv_hotel_type_msg);

        // Only the first campaign is used for both the description and the icon; any further
        // campaigns in the list are ignored.
        if(ListUtil.isEmpty(campaigns)){
            tv_campaign_desc.setVisibility(View.GONE);
            ll_campaign.setVisibility(View.GONE);
            campaign_line.setVisibility(View.GONE);
        }else {
            tv_campaign_desc.setVisibility(View.VISIBLE);
            ll_campaign.setVisibility(View.VISIBLE);
            campaign_line.setVisibility(View.VISIBLE);
            tv_campaign_desc.setText(campaigns.get(0).getCampaign_short_desc());
            // The icon URL is looked up by the campaign type turned into a string key, so a type
            // of 3 looks up key "3". A missing key makes Glide load a null model. The application
            // context ties this load to the app's lifecycle, while the member badge below is tied
            // to context.
            Map<String, String> campaignMap = info != null ? info.getCampaign_type_pic_url() : null;
            if (campaignMap !=null) {
                Glide.with(context.getApplicationContext()).load(campaignMap.get(campaigns.get(0).getCampaign_type() + "")).into(iv_campaign);
            }
        }


        // The member row appears only when the plan has a badge image; the rights text is then
        // shown next to it.
        if(!StringUtil.isEmpty(planItem.getMember_mark_img())){
            ll_member.setVisibility(View.VISIBLE);
            Glide.with(context).load(planItem.getMember_mark_img()).into(iv_member);
            tv_member.setText(planItem.getMember_rights());
        }else {
            ll_member.setVisibility(View.GONE);
        }
        textView.setText(item.getName());
        // The rule text and tag are set only when price and rule exist; the tag also needs a
        // non-null value. Otherwise both views keep their layout text.
        if (planItem.getPrice() != null && planItem.getPrice().getRule() != null) {
            text_rule.setText(planItem.getPrice().getRule());
            if (planItem.getPrice().getRule_tag() != null && planItem.getPrice().getRule_tag().getValue() != null) {
                text_rule_tag.setText(planItem.getPrice().getRule_tag().getValue());
            }
        }
        List<HotelRoomItem.FeatureBean> list = new ArrayList<>();

        // When the room lists no features, a single placeholder entry is shown instead, so the
        // grid is never empty.
        if (ListUtil.isEmpty(item.getFeatures())) {
            HotelRoomItem.FeatureBean featureBean = new HotelRoomItem.FeatureBean();
            featureBean.setName("暂无信息");
            list.add(featureBean);
        } else {
            list.addAll( item.getFeatures());
        }
        // Above 15 features the grid height is capped at 500 px (LayoutParams height is in
        // pixels). For example, 16 features over 3 columns make 6 rows, which would otherwise push
        // the book button down.
        if(list.size()>15){

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height =500;

            recyclerView.setLayoutParams(params);
        }

        // Three columns, filled row by row top to bottom; the false flag keeps the order
        // unreversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        HotelRoomFeatureAdapter hotelRoomFeatureAdapter = new HotelRoomFeatureAdapter(list);
        recyclerView.setAdapter(hotelRoomFeatureAdapter);
        // Turning nested scrolling off keeps the grid from taking scroll gestures meant for its
        // container.
        recyclerView.setNestedScrollingEnabled(false);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(), unlike dismiss(), also fires any OnCancelListener set on the dialog,
                // the same as pressing back.
                dialog.cancel();
            }
        });

        tv_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs, so a booking screen opened by
                // the listener does not appear under a still-visible sheet.
                dialog.dismiss();
                listener.onPositiveClick(v);
            }
        });

        // Only an explicit room count of 0 disables booking. A null price leaves the button
        // enabled.
        if (planItem.getPrice() != null && planItem.getPrice().getRoom_count() == 0) {
            tv_book.setEnabled(false);
        } else {
            tv_book.setEnabled(true);
        }

        return dialog;
    }


    public static Dialog buildSelectCarVendorDialog(Context context, List<CarType> carTypes, int position, OnItemClickListener onItemClickListener){
        return null;
    }
    /**
     * 底部弹框
     * @param context
     * @param dataList
     * @param position
     * @param onItemClickListener
     */
    public static void buildBootomSelectCarVendorDialog(Context context, List<PreCarEstimateResult.PriceInfoBean.PriceListBean> dataList, int position, OnItemClickListener onItemClickListener){
        // Shows the car vendor picker at once. The list and the preselected position are handed to
        // CarVendorSelectDialog, and the item listener is attached before show().
        CarVendorSelectDialog dialog = new CarVendorSelectDialog(context);
        dialog.setVendorList( dataList,  position);
        dialog.setItemClickListener( onItemClickListener);
        dialog.show();

    }

    /**
     * Customer-service chooser shown at once. Item 0 opens the phone dialer with the configured
     * number. Item 1 opens the online chat when logged in, or the login screen otherwise. Picking
     * an item also closes the list, as AlertDialog does for plain item lists.
     */
    public static void showServiceDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"电话客服", "在线客服"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's index in the array above, so reordering the
                        // labels requires reordering these cases.
                        switch (which) {
                            case 0:
                                String customerServicePhone = OperationNoticeManager.getInstance().getCustomerServicePhone();
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // needs no call permission; the user still places the call. The
                                // number is read at tap time, not when the dialog is built.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerServicePhone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                break;
                            case 1: //在线客服
                                // The login check happens at tap time. A user who is not logged in
                                // goes to LoginActivity and must tap the service entry again after
                                // logging in.
                                if (UserPrefs.getInstance().isLoggedIn()) {
                                    ToastUtil.show(activity, "加载中，请稍后");
                                    // The chat URL is fetched per tap. A toast tells the user it
                                    // is loading; success opens the URL in WebAtivity and failure
                                    // shows the server message. onFinish does nothing.
                                    ApiRequestFactory.getImUrl(activity, new ApiRequestListener<ImUrlResult>() {
                                        @Override
                                        public void onSuccess(ImUrlResult response) {
                                            activity.startActivity(WebAtivity.newIntent(activity, "在线客服", response.getUrl()));
                                        }

                                        @Override
                                        public void onFailure(long errorCode, String msg, @Nullable String rid) {
                                            ToastUtil.show(activity, msg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                                } else {
                                    Intent intentLogin = new Intent(activity, LoginActivity.class);
                                    activity.startActivity(intentLogin);
                                }
                                break;
                        }
                    }
                }).setCancelable(true).create().show();
    }
    /**
     * Holds the most recent service chooser so that its "cancel" item can dismiss it. Each call
     * replaces the field, and it keeps referencing the last dialog, and so its Activity, until the
     * next call.
     */
    private static AlertDialog dialogWhithCancel;
    public static void showServiceDialogWhithCancel(final Activity activity) {
         // Same handling as showServiceDialog, plus a third "cancel" item. The field is assigned
         // from create() before show(), so by the time any item can be tapped the listener's read
         // of dialogWhithCancel finds this dialog.
         dialogWhithCancel = new AlertDialog.Builder(activity)
                .setItems(new String[]{"客服热线", "在线客服", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                String customerServicePhone = OperationNoticeManager.getInstance().getCustomerServicePhone();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerServicePhone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                break;

                            case 1: //在线客服
                                if (UserPrefs.getInstance().isLoggedIn()) {
                                    ToastUtil.show(activity, "加载中，请稍后");
                                    ApiRequestFactory.getImUrl(activity, new ApiRequestListener<ImUrlResult>() {
                                        @Override
                                        public void onSuccess(ImUrlResult response) {
                                            activity.startActivity(WebAtivity.newIntent(activity, "在线客服", response.getUrl()));
                                        }

                                        @Override
                                        public void onFailure(long errorCode, String msg, @Nullable String rid) {
                                            ToastUtil.show(activity, msg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                                } else {
                                    Intent intentLogin = new Intent(activity, LoginActivity.class);
                                    activity.startActivity(intentLogin);
                                }
                                break;
                            case 2:
                                // The list also closes itself on an item tap; this call just makes
                                // the cancel item's effect explicit.
                                dialogWhithCancel.dismiss();
                                break;
                        }
                    }
                }).setCancelable(true).create();
          // Outside taps close the chooser in addition to the back key.
          dialogWhithCancel.setCanceledOnTouchOutside(true);
        dialogWhithCancel.show();
    }
    /**
     * Fixed booking reminder on top of build2BtnTitleDialog. It cannot be cancelled, so the user
     * must choose. The positive slot is the acknowledge button and the negative slot is the
     * fill-in-reason button.
     */
    public static Dialog buildBookingPromptDialog(Context context, String msg, final DialogListener2Btn listener2Btn) {
        return build2BtnTitleDialog(context, "订票提醒", msg, "知道了", "填写原因",false, listener2Btn);
    }

    /**
     * Single-button prompt with a fixed acknowledge label. It is returned unshown, and the
     * listener is passed to SingleButtonDialog as it is.
     */
    public static Dialog buildKnownDialog(Context context, String title, String msg, final SingleButtonDialog.SingleButtonClickListener listener) {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context);
        singleButtonDialog.setTitleText(title);
        singleButtonDialog.setPromptText(msg);
        singleButtonDialog.setButtonText("知道了");
        singleButtonDialog.setOnButtonClickListener(listener);
        return singleButtonDialog;
    }

    /**
     * 单按钮操作
     * @param context
     * @param title
     * @param msg
     * @param rightButText
     * @param listener
     * @return
     */
    public static Dialog buildKnownDialog(Context context, String title, String msg, String rightButText, final SingleButtonDialog.SingleButtonClickListener listener) {
        // Same as the other buildKnownDialog overload, but the caller chooses the button label.
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context);
        singleButtonDialog.setTitleText(title);
        singleButtonDialog.setPromptText(msg);
        singleButtonDialog.setButtonText(rightButText);
        singleButtonDialog.setOnButtonClickListener(listener);
        return singleButtonDialog;
    }

    /**
     * Two-button prompt with fixed labels: continue submitting on the left and acknowledge on the
     * right. The listener is attached as it is and the dialog is returned unshown.
     */
    public static Dialog buildSubmitOrKnownDialog(Context context, String title, String msg, final TwoButtonDialog.TwoButtonClickListener listener) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
        twoButtonDialog.setTitleText(title);
        twoButtonDialog.setPromptText(msg);
        // With both back and outside-tap dismissal turned off, one of the two buttons is the only
        // way out.
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("继续提交");
        twoButtonDialog.setRightButtonText("知道了");
        twoButtonDialog.setOnButtonClickListener(listener);
        return twoButtonDialog;
    }

    /**
     * 建立编辑条件对话框
     * @param mContext
     * @param isAdd
     * @param conditionMax
     * @param listener
     * @return
     */
    public static Dialog buildEditConditionDialog(final Context mContext, boolean isAdd, int conditionMax, final OnConditionSetListener listener) {
        // Amount entry dialog titled for adding or editing. The confirm view validates the input
        // and passes an int to the listener along with the dialog. The dialog stays open, so the
        // listener decides when to dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        View view = View.inflate(mContext, R.layout.dialog_add_condition, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(isAdd ? "增加金额" : "编辑金额");
        final EditText etCondition = (EditText) view.findViewById(R.id.etEditCondition);
        // A negative conditionMax means nothing to prefill, so the field starts empty. For
        // example, -1 gives an empty field and 300 gives "300".
        etCondition.setText(conditionMax < 0 ? null : conditionMax + "");
        builder.setView(view);
        final Dialog dialog = builder.create();
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so " 250 " becomes 250. Blank input shows a prompt
                // toast and returns without calling the listener.
                int condition;
                try {
                    String conditionStr = etCondition.getText().toString().trim();
                    if (StringUtil.isEmpty(conditionStr)) {
                        ToastUtil.show(mContext, "请输入金额");
                        return;
                    }
                    // Integer.valueOf accepts a sign, so "-5" passes as -5. "1,000", "12.5" and
                    // anything above 2147483647 throw NumberFormatException and land in the catch
                    // below, which shows an error toast.
                    condition = Integer.valueOf(conditionStr);
                } catch (NumberFormatException e) {
                    ToastUtil.show(mContext, "金额输入有误，请重新输入");
                    return;
                }
                // A null listener makes a valid entry do nothing, and the dialog stays open.
                if (listener != null) {
                    listener.onConditionSet(dialog, condition);
                }
            }
        });
        return dialog;
    }

    /**
     * Receives the parsed amount together with the dialog so the callee can dismiss it, or keep it
     * open for another try.
     */
    public interface OnConditionSetListener {
        void onConditionSet(Dialog dialog, int condition);
    }

    /**
     * 跳转支付宝授权弹框
     * @param context
     * @param content
     * @param noText
     * @param okText
     * @param noClick
     * @param okClick
     * @return
     */
    public static Dialog buildBindAliPayDialog(Context context, String content, String noText, String okText,
                                               View.OnClickListener noClick, View.OnClickListener okClick) {
        // Prompt with optional left and right text buttons over the dialog_bind_alipay layout. An
        // empty label hides its button, and the divider between them is hidden if either label is
        // empty.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_bind_alipay, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(dialogView)
                .create();
        View line = dialogView.findViewById(R.id.line);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tvBtnLeft);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tvBtnRight);
        tvContent.setText(content);
        // When noText is empty, no click handler is attached and the left button disappears along
        // with the divider.
        if (StringUtil.isEmpty(noText)) {
            tvNo.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noClick != null) noClick.onClick(view);
                    dialog.dismiss();
                }
            });
            tvNo.setText(noText);
        }
        // Hiding the divider here as well means a single remaining button never shows a stray
        // separator.
        if (StringUtil.isEmpty(okText)) {
            line.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
        } else {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal is inside the null check, so with okText set but okClick null a
                    // tap on the right button does nothing and the dialog stays open. The left
                    // button, by contrast, dismisses whether or not noClick is given.
                    if (okClick != null) {
                        okClick.onClick(view);
                        dialog.dismiss();
                    }
                }
            });
            tvOk.setText(okText);
        }
        //设置动画
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        return dialog;
    }

    /**
     * 呼叫BreakRuleDialog
     * @param context
     * @param breakMsg
     * @param listener
     */
    public static void showBreakRuleDialog(Context context, String breakMsg, BaseLayoutDialog.DialogButtonListener listener) {
        // Parses breakMsg as JSON into BreakRuleResponse and shows the rule dialog with
        // outside-tap closing. Any exception, during parsing or while filling the dialog, replaces
        // the dialog with a fixed toast.
        try {
            BreakRuleResponse breakRuleResponse = JSON.parseObject(breakMsg, BreakRuleResponse.class);
            BreakRuleDialog breakRuleDialog = new BreakRuleDialog(context);
            breakRuleDialog.showBreakRules(breakRuleResponse);
            breakRuleDialog.setOnButtonClicked(listener);
            breakRuleDialog.setCanceledOnTouchOutside(true);
            breakRuleDialog.show();
        } catch (Exception e) {
            ToastUtil.show(context, "超规不可提交订单");
        }

    }

    /**
     * Parses breakMsg as JSON and fills the rule dialog, then always shows it. If parsing or
     * filling throws, a toast appears and the error info is reset to null, but the finally block
     * still configures and shows the dialog, now without error details.
     */
    public static void showBreakRuleNewDialog(Context context, String breakMsg, String title, boolean singleBtn, String[] btnText, Constants.ProductType productType, BreakRuleNewDialog.DialogClickListener listener) {
        BreakRuleNewDialog breakRuleNewDialog = new BreakRuleNewDialog(context);
        try {
            BreakRuleNewResponse breakRuleNewResponse = JSON.parseObject(breakMsg, BreakRuleNewResponse.class);
            breakRuleNewDialog.showErrorInfo(breakRuleNewResponse.getErr_msg_info());
            breakRuleNewDialog.setServiceType(productType);
        } catch (Exception e) {
            ToastUtil.show(context, "超规不可提交订单");
            breakRuleNewDialog.showErrorInfo((BreakRuleNewResponse.ErrMsgInfoBean)null);
            return;
        } finally {
            breakRuleNewDialog.setCanceledOnTouchOutside(true);
            breakRuleNewDialog.setSingleButtonMode(singleBtn);
            breakRuleNewDialog.setTitleText(title);
            // Two-button mode reads btnText[0] for the left label and btnText[1] for the right
            // one, so btnText needs at least two entries. In single-button mode the listener is
            // never attached to the dialog.
            if (!singleBtn) {
                breakRuleNewDialog.setLeftButtonText(btnText[0]);
                breakRuleNewDialog.setRightButtonText(btnText[1]);
                breakRuleNewDialog.setClickListener(listener);
            }
            breakRuleNewDialog.show();
        }
    }

    /**
     * Same as the String overload but takes an already parsed response. An exception, for example
     * from a null breakMsg, takes the toast path and the dialog is still shown from the finally
     * block with empty error info.
     */
    public static void showBreakRuleNewDialog(Context context, BreakRuleNewResponse breakMsg, String title, boolean singleBtn, String[] btnText, Constants.ProductType productType, BreakRuleNewDialog.DialogClickListener listener) {
        BreakRuleNewDialog breakRuleNewDialog = new BreakRuleNewDialog(context);
        try {
            breakRuleNewDialog.showErrorInfo(breakMsg.getErr_msg_info());
            breakRuleNewDialog.setServiceType(productType);
        } catch (Exception e) {
            ToastUtil.show(context, "超规不可提交订单");
            breakRuleNewDialog.showErrorInfo((BreakRuleNewResponse.ErrMsgInfoBean)null);
            return;
        } finally {
            breakRuleNewDialog.setCanceledOnTouchOutside(true);
            breakRuleNewDialog.setSingleButtonMode(singleBtn);
            breakRuleNewDialog.setTitleText(title);
            if (!singleBtn) {
                breakRuleNewDialog.setLeftButtonText(btnText[0]);
                breakRuleNewDialog.setRightButtonText(btnText[1]);
                breakRuleNewDialog.setClickListener(listener);
            }
            breakRuleNewDialog.show();
        }
    }

    /**
     * Shows the rule dialog for an error info object passed in directly, with the same toast
     * fallback and the same button rules as showBreakRuleNewDialog.
     */
    public static void showBreakRuleMealDialog(Context context, BreakRuleNewResponse.ErrMsgInfoBean errMsgInfo, String title, boolean singleBtn, String[] btnText, Constants.ProductType productType, BreakRuleNewDialog.DialogClickListener listener) {
        BreakRuleNewDialog breakRuleNewDialog = new BreakRuleNewDialog(context);
        try {
            breakRuleNewDialog.showErrorInfo(errMsgInfo);
            breakRuleNewDialog.setServiceType(productType);
        } catch (Exception e) {
            ToastUtil.show(context, "超规不可提交订单");
            breakRuleNewDialog.showErrorInfo((BreakRuleNewResponse.ErrMsgInfoBean)null);
            return;
        } finally {
            // This finally block runs after the catch's return as well, so the dialog is shown
            // whether or not setting errMsgInfo and the product type threw.
            breakRuleNewDialog.setCanceledOnTouchOutside(true);
            breakRuleNewDialog.setSingleButtonMode(singleBtn);
            breakRuleNewDialog.setTitleText(title);
            if (!singleBtn) {
                breakRuleNewDialog.setLeftButtonText(btnText[0]);
                breakRuleNewDialog.setRightButtonText(btnText[1]);
                breakRuleNewDialog.setClickListener(listener);
            }
            breakRuleNewDialog.show();
        }
    }

    /**
     * Shows plain strings as rule entries. Nothing here is caught, so an exception propagates to
     * the caller instead of becoming a toast. The button rules of the other overloads still apply:
     * btnText needs two entries unless singleBtn is true.
     */
    public static void showBreakRuleNewDialog(Context context, ArrayList<String> list, String title, boolean singleBtn, String[] btnText, BreakRuleNewDialog.DialogClickListener listener) {
        BreakRuleNewDialog breakRuleNewDialog = new BreakRuleNewDialog(context);
        ArrayList<BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean> data = new ArrayList<>();
        // Each string becomes one ErrCodeListBean whose only field set is the content, with list
        // order kept. An empty list gives an empty rule list.
        for (int i = 0; i < list.size(); i++) {
            BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean _bean = new BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean();
            _bean.setContent(list.get(i));
            data.add(_bean);
        }
        breakRuleNewDialog.showErrCodes(data);
        breakRuleNewDialog.setCanceledOnTouchOutside(true);
        breakRuleNewDialog.setSingleButtonMode(singleBtn);
        breakRuleNewDialog.setTitleText(title);
        if (!singleBtn) {
            breakRuleNewDialog.setLeftButtonText(btnText[0]);
            breakRuleNewDialog.setRightButtonText(btnText[1]);
            breakRuleNewDialog.setClickListener(listener);
        }
        // Extra views are hidden only in this overload, so string-only entries are shown without
        // the parts that need the full error info.
        breakRuleNewDialog.hideExtraViews();
        breakRuleNewDialog.show();
    }
    /**
     * Flight price-change confirm. Old, new and total prices are formatted with
     * PriceFormatUtil.DecimalFormat and prefixed with "￥". Both buttons call listener2Btn, which
     * must be non-null, and then dismiss.
     */
    public static Dialog buildFlightPriceChangeDialog(Context context,
                                                double oldPrice,
                                                double newPrice,
                                                double totalPrice,
                                                boolean cancelable,
                                                final DialogListener2Btn listener2Btn){
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_flight_price_change, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView tv_old_price= (TextView) dialogView.findViewById(R.id.tv_flight_old_price);
        TextView tv_new_price= (TextView) dialogView.findViewById(R.id.tv_flight_new_price);
        TextView tv_total_price= (TextView) dialogView.findViewById(R.id.tv_flight_total_price);
        tv_old_price.setText("￥" + PriceFormatUtil.DecimalFormat(oldPrice));
        tv_new_price.setText("￥" + PriceFormatUtil.DecimalFormat(newPrice));
        tv_total_price.setText("￥" + PriceFormatUtil.DecimalFormat(totalPrice));
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Price-change dialog with a title, message and an order-detail link. The link calls
     * onBtn3Click and leaves the dialog open; the positive button maps to onBtn1Click and the
     * negative one to onBtn2Click, both closing it. totalPrice is shown as given, while the other
     * two amounts go through DecimalFormat.
     */
    public static Dialog buildFlightPriceChange2BtnDialog(Context context,
                                                          double oldPrice,
                                                          double newPrice,
                                                          String totalPrice,
                                                          boolean cancelable,
                                                          final String title,
                                                          final String msg,
                                                          final DialogListener3Btn listener) {

        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_flight_price_change_double_btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView tv_old_price= (TextView) dialogView.findViewById(R.id.tv_flight_old_price);
        TextView tv_new_price= (TextView) dialogView.findViewById(R.id.tv_flight_new_price);
        TextView tv_total_price= (TextView) dialogView.findViewById(R.id.tv_flight_total_price);
        TextView tv_order_detail= (TextView) dialogView.findViewById(R.id.tv_order_detail);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.tv_msg);
        title_txt.setText(title);
        msg_txt.setText(msg);
        tv_old_price.setText("￥" + PriceFormatUtil.DecimalFormat(oldPrice));
        tv_new_price.setText("￥" + PriceFormatUtil.DecimalFormat(newPrice));
        tv_total_price.setText("￥" + totalPrice);
        final Dialog dialog = builder.create();

        // No dismiss, so the user comes back to the same choice after looking at the order detail.
        tv_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBtn3Click(v);
            }
        });
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBtn1Click(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBtn2Click(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Single-button price-change notice. Only the negative-id button is wired, and it calls the
     * optional listener through onPositiveClick before dismissing. The texts are filled after the
     * handler is attached, which makes no difference because nothing shows until the caller calls
     * show().
     */
    public static Dialog buildFlightPriceChangeSingleBtnDialog(Context context,
                                                               double oldPrice,
                                                               double newPrice,
                                                               String totalPrice,
                                                               boolean cancelable,
                                                               final String title,
                                                               final String msg,
                                                               final DialogListener1Btn listener){

        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_flight_price_change_single_btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView tv_old_price= (TextView) dialogView.findViewById(R.id.tv_flight_old_price);
        TextView tv_new_price= (TextView) dialogView.findViewById(R.id.tv_flight_new_price);
        TextView tv_total_price= (TextView) dialogView.findViewById(R.id.tv_flight_total_price);
        TextView title_txt = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        TextView msg_txt = (TextView) dialogView.findViewById(R.id.tv_msg);
        final Dialog dialog = builder.create();
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPositiveClick(v);
                dialog.dismiss();
            }
        });

        tv_old_price.setText("￥" + PriceFormatUtil.DecimalFormat(oldPrice));
        tv_new_price.setText("￥" + PriceFormatUtil.DecimalFormat(newPrice));
        tv_total_price.setText("￥" + totalPrice);
        title_txt.setText(title);
        msg_txt.setText(msg);
        return dialog;

    }

    /**
     * Pre-booking price-change notice with one button. That button calls
     * listener2Btn.onPositiveClick without a null check, so a listener is required, and then
     * dismisses. All three amounts go through DecimalFormat.
     */
    public static Dialog buildPreFlightPriceChangeDialog(Context context,
                                                             double oldPrice,
                                                             double newPrice,
                                                             double totalPrice,
                                                             boolean cancelable,
                                                             final DialogListener1Btn listener2Btn){
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pre_flight_price_change, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView tv_old_price= (TextView) dialogView.findViewById(R.id.tv_flight_old_price);
        TextView tv_new_price= (TextView) dialogView.findViewById(R.id.tv_flight_new_price);
        TextView tv_total_price= (TextView) dialogView.findViewById(R.id.tv_flight_total_price);
        tv_old_price.setText("￥" + PriceFormatUtil.DecimalFormat(oldPrice));
        tv_new_price.setText("￥" + PriceFormatUtil.DecimalFormat(newPrice));
        tv_total_price.setText("￥" + PriceFormatUtil.DecimalFormat(totalPrice));
        final Dialog dialog = builder.create();
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * International counterpart of buildFlightPriceChangeDialog. It takes the prices as strings
     * and formats them with PriceFormatUtil.PriceFormat instead of DecimalFormat; the button
     * wiring is identical.
     */
    public static Dialog buildInternetFlightPriceChangeDialog(Context context,
                                                              String oldPrice,
                                                              String newPrice,
                                                              String totalPrice,
                                                              boolean cancelable,
                                                              final DialogListener2Btn listener2Btn){
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_flight_price_change, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView tv_old_price= (TextView) dialogView.findViewById(R.id.tv_flight_old_price);
        TextView tv_new_price= (TextView) dialogView.findViewById(R.id.tv_flight_new_price);
        TextView tv_total_price= (TextView) dialogView.findViewById(R.id.tv_flight_total_price);
        tv_old_price.setText("￥" + PriceFormatUtil.PriceFormat(oldPrice));
        tv_new_price.setText("￥" + PriceFormatUtil.PriceFormat(newPrice));
        tv_total_price.setText("￥" + PriceFormatUtil.PriceFormat(totalPrice));
        final Dialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Hotel price-change confirm showing old and new price, a room and meal breakdown, and the
     * total, all through twoDecimalFormat with a "￥" prefix. buttonFlag shows a details link that
     * opens HotelPriceChangeActivity. Both buttons call listener2Btn and then dismiss.
     */
    public static Dialog buildHotelPriceChangeDialog(final Context context, final HotelErrorResult result, double oldPrice, double newPrice, double room_price,
                                                     double mealPrice, double total, boolean buttonFlag, boolean cancelable, final DialogListener2Btn listener2Btn){
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_hotel_price_change, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setView(dialogView);
        Button btn_1 = (Button) dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_2 = (Button) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView tv_old_price= (TextView) dialogView.findViewById(R.id.tv_old_price);
        TextView tv_dialog_details= (TextView) dialogView.findViewById(R.id.tv_dialog_details);
        View line = dialogView.findViewById(R.id.view_line);
        // The details link and its divider are shown or hidden together, so the divider never
        // appears without the link.
        if (buttonFlag) {
            tv_dialog_details.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            tv_dialog_details.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        TextView tv_new_price= (TextView) dialogView.findViewById(R.id.tv_new_price);
//          房费
        TextView tv_room_price= (TextView) dialogView.findViewById(R.id.tv_cancel_price);
//          餐费
        TextView tv_meal_price= (TextView) dialogView.findViewById(R.id.tv_cancel_new_price);
        TextView tv_total_price= (TextView) dialogView.findViewById(R.id.tv_total_price);
        LinearLayout ll_canel_price = (LinearLayout) dialogView.findViewById(R.id.ll_cancel_price);
        // The exact comparison hides the breakdown row only when room_price is precisely 0.0. The
        // meal and room texts are still filled, so the row shows correct values if it becomes
        // visible again.
        if (room_price == 0) {
            ll_canel_price.setVisibility(View.GONE);
        }
        tv_old_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(oldPrice));
        tv_new_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(newPrice));
        tv_room_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(room_price));
        tv_meal_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(mealPrice));
        tv_total_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(total));
        // The link opens a separate screen and leaves this dialog up, passing result.getMsg_data()
        // under the "select_companion_title" extra. result is read only at tap time, so a null
        // result fails only when the link is tapped.
        tv_dialog_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotelPriceChangeActivity.class);
                intent.putExtra("select_companion_title", result.getMsg_data());
                context.startActivity(intent);
            }
        });
        final AlertDialog dialog = builder.create();
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onPositiveClick(v);
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener2Btn.onNegativeClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Lists a vendor's rules in a vertical RecyclerView under the vendor name, with one button
     * that closes the dialog. It is cancelable and returned unshown.
     */
    public static Dialog buildSelectRuleDialog(Context context, String vendor, List<RuleItem.DetailRulesBean> list){
        RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_rule_select_vendor, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setView(dialogView);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_vendor);
        TextView textView = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvButton = (TextView) dialogView.findViewById(R.id.tvButton);
        textView.setText(vendor);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new VendorRuleAdapter(list));
        Dialog dialog = builder.create();
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() fires any cancel listener the caller sets on the returned dialog, just
                // as the back key does.
                dialog.cancel();
            }
        });
        return dialog;
    }

}
