/*
 * Shows the driver and car of a car order, then either displays an existing rating and comment or
 * lets the user give one. onCreate binds the views and reads the evaluated flag and the
 * CarOrderDetail from the intent built by createIntent. setupViews then fills the driver card and
 * picks read-only or editable mode. In editable mode the rating listener records score and enables
 * submit, and submitEvaluation sends the comment, score and order id, closing the screen on
 * success.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.CarEvaluationRequest;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.view.CircleImageView;
import com.talnelia.fenbeitong.view.MyRatingBar;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLinearLayout;

import javax.annotation.Nullable;

/**
 * @class CarEvaluationActivity 专车评价Activity
 */

public class CarEvaluationActivity extends BaseActivity {

    /**
     * Selects the mode in setupViews: true shows the stored comment read-only, and false shows the
     * editor with the submit button.
     */
    private boolean evaluated;
    //专车订单详情
    private  CarOrderDetail driverDetail;


    @Bind(R.id.circle_img_avatar)
    CircleImageView circleImgAvatar;
    @Bind(R.id.text_carinfo_line1)
    TextView textCarinfoLine1;
    @Bind(R.id.tv_car_dirver_evaluation)
    TextView tvCarDirverEvaluation;
    @Bind(R.id.text_carinfo_line2)
    TextView textCarinfoLine2;
    @Bind(R.id.tv_car_order_detail_car_num)
    TextView tvCarOrderDetailCarNum;
    @Bind(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    @Bind(R.id.evaluation_recycler_view)
    RecyclerView evaluationRecyclerView;
    @Bind(R.id.tv_evaluation_content)
    TextView tvEvaluationContent;
    @Bind(R.id.et_supplement_evaluation)
    EditText etSupplementEvaluation;
    @Bind(R.id.expandable_layout)
    ExpandableLinearLayout expandableLayout;
    @Bind(R.id.tv_subbmit_evaluation)
    TextView tvSubbmitEvaluation;
    @Bind(R.id.pb_save_progress)
    ProgressBar pbSaveProgress;
    //星级评价的bar
    @Bind(R.id.ratingbar)
    MyRatingBar ratingbar;
    //车辆颜色
    @Bind(R.id.tv_car_color)
    TextView tvCarColor;
    //车辆类型
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    //车辆供应商
    @Bind(R.id.tv_car_vender_type)
    TextView tvCarVenderType;

    /**
     * Rebuilt on every submit, so each attempt starts from a fresh request.
     */
    private CarEvaluationRequest evaluationRequest;
    private String content;//评价内容
    /**
     * The last whole-star rating reported by the listener. It starts at 0, and submit stays
     * disabled until the listener has set it.
     */
    private int score;  //分数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_evaluation);
        ButterKnife.bind(this);
        // loadIntentExtras must run before setupViews, which reads driverDetail. ButterKnife.bind
        // must come first too, because setupViews writes to the bound views.
        loadIntentExtras();
        setupViews();
    }

    /**
     * @param context 上下文
     * @param evaluated 是否评价过
     * @param orderDetail 专车订单详情
     * @return intent
     */
    public static Intent createIntent(Context context, boolean evaluated, CarOrderDetail orderDetail) {
        // The extra keys must match the ones read in loadIntentExtras. orderDetail goes in as a
        // Parcelable and is read back with getParcelableExtra.
        Intent intent = new Intent(context, CarEvaluationActivity.class);
        intent.putExtra("evaluation_status",evaluated);
        intent.putExtra("driver_detail",orderDetail);
        return intent;
    }

    /**
     * A missing evaluation_status extra yields true, so the screen opens read-only unless the
     * caller passes false.
     */
    private void loadIntentExtras() {
        //获取到是否已经评论过的标志
        evaluated = getIntent().getBooleanExtra("evaluation_status",true);
        //获取到CarOrderDetail的对象
        driverDetail= getIntent().getParcelableExtra("driver_detail");
    }

    /**
     * 设置界面元素
     */
    private void setupViews() {
        //设置默认的数据
        if(driverDetail.getDriver_info() != null && !StringUtil.isEmpty(driverDetail.getDriver_info().getDriver_name())){
            //设置司机的姓名
            textCarinfoLine1.setText(driverDetail.getDriver_info().getDriver_name());
            // With no orders counted, only the rounded level is shown. Otherwise the count
            // follows: a count of 12 gives the rounded level, two spaces, then 12单.
            if(driverDetail.getDriver_info().getDriver_order_count() == 0){
                tvCarDirverEvaluation.setText(""+ DoubleUtil.round(driverDetail.getDriver_info().getDriver_level(),1,1));
            }else {
                tvCarDirverEvaluation.setText(DoubleUtil.round(driverDetail.getDriver_info().getDriver_level(),1,1) + "  "+ driverDetail.getDriver_info().getDriver_order_count() +"单");
            }
            //设置车牌
            tvCarOrderDetailCarNum.setText(driverDetail.getDriver_info().getDriver_card());
            textCarinfoLine2.setText(driverDetail.getDriver_info().getDriver_car_type());
            // An empty colour hides its view instead of leaving a blank gap; otherwise the text
            // from the layout is replaced.
            if(StringUtil.isEmpty(driverDetail.getDriver_info().getDriver_car_color())){
                tvCarColor.setVisibility(View.GONE);
            }else{
                tvCarColor.setText(driverDetail.getDriver_info().getDriver_car_color());
            }
            // Each label gets a middle dot and a space as a prefix, which separates it from the
            // text before it.
            tvCarType.setText("\u00B7 "+driverDetail.getSpec().getName());
            tvCarVenderType.setText("\u00B7 "+driverDetail.getVendor().getValue());
            String faceUrl = driverDetail.getDriver_info().getDriver_avatar();
            // The avatar is loaded only when the URL is not blank after trimming. The placeholder
            // shows while Glide loads, and with a blank URL the view keeps its layout image.
            if(!StringUtil.isEmpty(faceUrl.trim())){
                //设置头像
                Glide.with(this).load(Uri.parse(faceUrl.trim())).placeholder(R.drawable.orderdetail_driver_holder).into(circleImgAvatar);
            }
        }

        // setHasFixedSize tells RecyclerView that its own size does not change with item changes,
        // so those changes need no full relayout. The grid below has two columns per row.
        evaluationRecyclerView.setHasFixedSize(true);
        //创建一个recyclerView的网格布局，每行两列
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(),2);
        //设置recyclerview的layout
        evaluationRecyclerView.setLayoutManager(manager);
        // Read-only mode expands the layout to show the saved comment, hides the editor and submit
        // button, and makes the bar unclickable.
        if(evaluated){ // 已经评论过
            initActionBar("已评价","");
            //评论内容打开
            expandableLayout.setExpanded(true);
            tvEvaluationContent.setVisibility(View.VISIBLE);
            etSupplementEvaluation.setVisibility(View.GONE);
            tvSubbmitEvaluation.setVisibility(View.GONE);
            //设置ratingbar不能点击
            ratingbar.setClickable(false);
            //设置评论内容
            tvEvaluationContent.setText(driverDetail.getComment().getContent());
            //设置评论的分数
            ratingbar.setStar(driverDetail.getComment().getScore());
            // Maps a stored score of 1 to 5 to the same titles the listener uses. Any other score
            // leaves the title as the layout set it.
            switch (driverDetail.getComment().getScore()) {
                case 1:
                    tvEvaluationTitle.setText("非常不满意，非常差");
                    break;
                case 2:
                    tvEvaluationTitle.setText("不满意，比较差");
                    break;
                case 3:
                    tvEvaluationTitle.setText("一般，有待改善");
                    break;
                case 4:
                    tvEvaluationTitle.setText("比较满意，仍可改善");
                    break;
                case 5:
                    tvEvaluationTitle.setText("非常满意，无可挑剔");
                    break;
                default:break;
            }
        }else {//还没评论过
            // Editable mode starts the bar at 0 stars. Submit stays visible but disabled until the
            // user picks a rating.
            initActionBar("评价","");
            tvEvaluationContent.setVisibility(View.GONE);
            etSupplementEvaluation.setVisibility(View.VISIBLE);
            tvSubbmitEvaluation.setVisibility(View.VISIBLE);
            tvSubbmitEvaluation.setEnabled(false);
            //设置ratingbar可以点击
            ratingbar.setClickable(true);
            ratingbar.setStar(0.0f);
            //设置星级的步长
            ratingbar.setStepSize(MyRatingBar.StepSize.Full);
            //监听ratingbar分数的变化
            ratingbar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    // The bar steps by whole stars, so the cast keeps the rating, 1 to 5.
                    score = (int) RatingCount;
                    // Uses the same score-to-title mapping as read-only mode, so the wording a
                    // user sees while rating matches what is shown after saving.
                    switch (score) {
                        case 1:
                            tvEvaluationTitle.setText("非常不满意，非常差");
                            break;
                        case 2:
                            tvEvaluationTitle.setText("不满意，比较差");
                            break;
                        case 3:
                            tvEvaluationTitle.setText("一般，有待改善");
                            break;
                        case 4:
                            tvEvaluationTitle.setText("比较满意，仍可改善");
                            break;
                        case 5:
                            tvEvaluationTitle.setText("非常满意，无可挑剔");
                            break;
                        default:break;
                    }
                    // Every rating change expands the layout to reveal the comment box and enables
                    // submit; only the title depends on the value.
                    expandableLayout.setExpanded(true);
                    //提交按钮可以使用
                    tvSubbmitEvaluation.setEnabled(true);
                }
            });
        }
    }

    @OnClick({R.id.actionbar_back,R.id.tv_subbmit_evaluation,R.id.iv_contact_car})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_contact_car://给专车司机打电话；需要联系客服时拨打客服电话
                String phone = null;
                // When the flag is set, or there is no driver info, the customer service number is
                // dialed instead of the driver's.
                if (!driverDetail.is_call_customer_service() && driverDetail.getDriver_info() != null) {
                    phone = driverDetail.getDriver_info().getDriver_phone();
                } else {
                    phone = driverDetail.getCustomer_service_phone();
                }
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user. The new-task flag starts it as a separate task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.actionbar_back:
                //返回
                finish();
                break;
            case R.id.tv_subbmit_evaluation://提交评论
                submitEvaluation();
                break;
            default:
                break;
        }
    }

    private void submitEvaluation() {
        //创建专车评论的对象
        evaluationRequest = new CarEvaluationRequest();
        //获取到文本信息
        content = etSupplementEvaluation.getText().toString().trim();
        // The limit applies to the trimmed text, so leading and trailing spaces do not count. For
        // example, 81 characters stops here with a toast and nothing is sent, while 80 is
        // accepted.
        if (content.length() > 80) {
            ToastUtil.show(getBaseContext(), "评论字数不能超过80字");
        } else {
              //有评论内容就将评论内容填入；内容为空的话要传个空字符串
            if (content != null && TextUtils.isEmpty(content) == false) {
                evaluationRequest.setContent(content);
            } else {
                evaluationRequest.setContent("");
            }
            //设置获取评分
            evaluationRequest.setScore(score);
            //设置订单id
            evaluationRequest.setOrder_id(driverDetail.getOrder_id());
            //提交时显示progressbar
            pbSaveProgress.setVisibility(View.VISIBLE);
            //提交用户司机评论
            ApiRequestFactory.submitDriverComment(this, evaluationRequest, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    // The response is cast to BaseBean and passed to onEvaluationSuccess, which
                    // only shows a toast and closes the screen without reading the response.
                    onEvaluationSuccess((BaseBean) response);
                }
                public void onEvaluationSuccess(BaseBean response){
                    ToastUtil.show(getBaseContext(),"评价成功");
                    finish();
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String errorDetail) {
                    // The server's message is shown as it is. The screen stays open with the typed
                    // comment and rating, so the user can submit again.
                    ToastUtil.show(getBaseContext(), errorMessage);
                    pbSaveProgress.setVisibility(View.GONE);
                }

                @Override
                public void onFinish() {
                    pbSaveProgress.setVisibility(View.GONE);
                }
            });
        }

    }
}
