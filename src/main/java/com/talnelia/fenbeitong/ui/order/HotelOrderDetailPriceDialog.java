/*
 * Shows a cancelable price breakdown dialog in which one set of bound views serves hotel, flight,
 * car, takeaway, movie and purchase orders. The constructor stores the hotel price detail, total,
 * coupon, flight rows, purchase order and user type. It then calls initPriceViews, which gives the
 * main list a vertical layout, writes the total and, when there is no hotel detail and flight rows
 * exist, fills the main list from those rows. The caller next invokes the show method for its
 * order type, which toggles the insurance, coupon, movie and separator rows and fills the main and
 * secondary lists. Each show method sets only what it needs, so anything it leaves alone keeps its
 * earlier state.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.MovieOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

public class HotelOrderDetailPriceDialog extends BaseDialog {

    /**
     * These views are assigned by the generated binder from the ids in their annotations. Several
     * rows are reused across order types; for example, the insurance row shows freight for
     * purchase orders.
     */
    @Bind(R.id.recycler_hotel_price_detail)
    RecyclerView recyclerPriceDetail;
    @Bind(R.id.tv_hotel_order_price_cancel_insurance)
    TextView tvOrderPriceCancelInsurance;
    @Bind(R.id.tv_hotel_order_price_coupon)
    TextView tvOrderPriceCoupon;
    @Bind(R.id.tv_hotel_order_price_detail_total)
    TextView tvOrderPriceDetailTotal;
    @Bind(R.id.tv_order_price_detail_insurance)
    TextView tvOrderPriceDetailInsurance;
    @Bind(R.id.ll_order_price_detail_insurance)
    LinearLayout llOrderPriceDetailInsurance;
    @Bind(R.id.ll_price_detail_coupon)
    LinearLayout llPriceDetailCoupon;
    @Bind(R.id.recycler_price_detail_private)
    RecyclerView recyclerPriceDetailPrivate;
    @Bind(R.id.ll_line)
    LinearLayout llLine;
    @Bind(R.id.tv_order_price_detail_movie_name)
    TextView tvOrderPriceDetailMovieName;
    @Bind(R.id.tv_hotel_order_price_movie_price)
    TextView tvHotelOrderPriceMoviePrice;
    @Bind(R.id.ll_order_price_detail_movie)
    LinearLayout llOrderPriceDetailMovie;
    /**
     * Set only by the full constructor. It is read by initPriceViews to pick the flight branch and
     * by showHotelPrices, which dereferences it without a null check.
     */
    private HotelOrderPriceDetail hotelPriceDetail;
    /**
     * Assigned only in showCarPriceDetails, so it is still unset when initPriceViews runs from the
     * constructor.
     */
    private ArrayList<CarOrderDetail.PriceDetailBean> carPriceDetails;
    /**
     * Written once into the total label during construction; showTakeawayPrices and
     * showMoviePrices overwrite that label with their own total strings.
     */
    private double totalPrice;
    /**
     * Read by the car path and the flight branch; the purchase and hotel paths take their coupon
     * from their own models.
     */
    private double couponAmount;
    private TakeawayOrderDetail takeawayOrder;

    /**
     * This constructor does not call initPriceViews, so the main list gets no layout manager and
     * the total label stays unset.
     */
    public HotelOrderDetailPriceDialog(Context context) {
        super(context);
    }

    /**
     * Every field must be assigned before initPriceViews, because that method reads all of them;
     * it also touches the bound views, so they must already be bound when super(context) returns.
     */
    public HotelOrderDetailPriceDialog(Context context, HotelOrderPriceDetail priceDetail, double totalPrice, double couponAmount, ArrayList<FlightOrderDetail.PriceDetailBean> flightPriceDetails, PurchaseOrderDetail purchaseOrder, int userType) {
        super(context);
        hotelPriceDetail = priceDetail;
        this.totalPrice = totalPrice;
        this.couponAmount = couponAmount;
        this.flightPriceDetails = flightPriceDetails;
        this.purchaseOrder = purchaseOrder;
        this.userType = userType;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initPriceViews();
    }

    /**
     * Compared against the PERSONAL trip-purpose code to decide whether the secondary
     * private-charge list is filled. It is also compared with 2 in initPriceViews, where it hides
     * the coupon row.
     */
    private int userType;
    private ArrayList<FlightOrderDetail.PriceDetailBean> flightPriceDetails;

    private PurchaseOrderDetail purchaseOrder;

    /**
     * The friend list fills the main list; the private list goes into the secondary list only for
     * personal trips. A null friend list makes the call do nothing.
     */
    public void showCarPriceDetails(ArrayList<CarOrderDetail.PriceDetailBean> friendDetailList, ArrayList<CarOrderDetail.PriceDetailBean> privateDeatails) {
        carPriceDetails = friendDetailList;
        if (carPriceDetails != null) {
            llOrderPriceDetailInsurance.setVisibility(View.GONE);
            recyclerPriceDetail.setAdapter(new BaseQuickAdapter<CarOrderDetail.PriceDetailBean, BaseViewHolder>(R.layout.item_charge_detail, friendDetailList) {
                @Override
                protected void convert(BaseViewHolder helper, CarOrderDetail.PriceDetailBean item) {
                    bindPriceDetail(helper, item);
                }

                protected void bindPriceDetail(BaseViewHolder helper, CarOrderDetail.PriceDetailBean item) {
                    helper.setText(R.id.tv_charge_detail_type,item.getName());
                    helper.setText(R.id.tv_car_charge_detail_price,PriceFormatUtil.twoDecimalFormat(item.getAmount()));
                }
            });
            // The coupon text is still written when the amount is zero, but its row is hidden, so
            // only a non-zero coupon is seen. For example, 5 shows "-¥" followed by 5 formatted by
            // twoDecimalFormat.
            if (couponAmount == 0) {
                llPriceDetailCoupon.setVisibility(View.GONE);
            } else {
                llPriceDetailCoupon.setVisibility(View.VISIBLE);
            }
            tvOrderPriceCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(couponAmount));
            // The secondary list needs its own layout manager here, because initPriceViews sets
            // one only on the main list.
            if (userType == Constants.TripPurpose.PERSONAL.getCode()) {
                if (!ListUtil.isEmpty(privateDeatails)) {
                    llLine.setVisibility(View.VISIBLE);
                    recyclerPriceDetailPrivate.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerPriceDetailPrivate.setAdapter(new BaseQuickAdapter<CarOrderDetail.PriceDetailBean, BaseViewHolder>(R.layout.item_charge_detail, privateDeatails) {
                        @Override
                        protected void convert(BaseViewHolder helper, CarOrderDetail.PriceDetailBean item) {
                            bindPriceDetail(helper, item);
                        }

                        protected void bindPriceDetail(BaseViewHolder helper, CarOrderDetail.PriceDetailBean item) {
                            helper.setText(R.id.tv_charge_detail_type,item.getName());
                            helper.setText(R.id.tv_car_charge_detail_price,PriceFormatUtil.twoDecimalFormat(item.getAmount()));
                        }
                    });
                }
            }
        }
    }

    /**
     * Takeaway orders hide the coupon row and the main list, replacing the constructor's total
     * with the payment info's total string. Unlike the car, purchase and hotel paths, the
     * pay-detail rows are listed without a user-type check, and the separator is hidden.
     */
    public void showTakeawayPrices(TakeawayOrderDetail takeawayOrderDetail) {
        this.takeawayOrder = takeawayOrderDetail;
        if (takeawayOrder != null) {
            llPriceDetailCoupon.setVisibility(View.GONE);
            recyclerPriceDetail.setVisibility(View.GONE);
            if (takeawayOrderDetail.getPaymentInfo() != null) {
                tvOrderPriceDetailTotal.setText(takeawayOrderDetail.getPaymentInfo().getTotalPriceStr());
            }
            if (!ListUtil.isEmpty(takeawayOrderDetail.getPricePayDetail())) {
                llLine.setVisibility(View.GONE);
                recyclerPriceDetailPrivate.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerPriceDetailPrivate.setAdapter(new BaseQuickAdapter<TakeawayOrderDetail.PricePayDetailBean, BaseViewHolder>(R.layout.item_charge_detail, takeawayOrderDetail.getPricePayDetail()) {
                    @Override
                    protected void convert(BaseViewHolder helper, TakeawayOrderDetail.PricePayDetailBean pricePayDetailBean) {
                        bindPriceDetail(helper, pricePayDetailBean);
                    }

                    protected void bindPriceDetail(BaseViewHolder helper, TakeawayOrderDetail.PricePayDetailBean item) {
                        helper.setText(R.id.tv_charge_detail_type,item.getName());
                        helper.setText(R.id.tv_car_charge_detail_price,PriceFormatUtil.twoDecimalFormat(item.getAmount()));
                    }
                });
            }
        }
    }

    /**
     * The movie row shows ticket count and unit price joined as text, e.g. 2 tickets at 35 give "2
     * x¥35". The total label takes the movie's own total, and pay-detail rows always go into the
     * secondary list with the separator shown.
     */
    public void showMoviePrices(MovieOrderDetail movieOrder) {
        if (movieOrder != null) {
            llPriceDetailCoupon.setVisibility(View.GONE);
            llOrderPriceDetailMovie.setVisibility(View.VISIBLE);
            tvOrderPriceDetailMovieName.setText(movieOrder.getShowName());
            tvHotelOrderPriceMoviePrice.setText(movieOrder.getTicketNum() + " x¥" + movieOrder.getSinglePrice());
            tvOrderPriceDetailTotal.setText(movieOrder.getTotalPrice());
            if (!ListUtil.isEmpty(movieOrder.getPricePayDetail())) {
                llLine.setVisibility(View.VISIBLE);
                recyclerPriceDetailPrivate.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerPriceDetailPrivate.setAdapter(new BaseQuickAdapter<MovieOrderDetail.PricePayDetailBean, BaseViewHolder>(R.layout.item_charge_detail, movieOrder.getPricePayDetail()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MovieOrderDetail.PricePayDetailBean pricePayDetailBean) {
                        bindPriceDetail(helper, pricePayDetailBean);
                    }

                    protected void bindPriceDetail(BaseViewHolder helper, MovieOrderDetail.PricePayDetailBean item) {
                        helper.setText(R.id.tv_charge_detail_type,item.getName());
                        helper.setText(R.id.tv_car_charge_detail_price,PriceFormatUtil.twoDecimalFormat(item.getAmount()));
                    }
                });
            }
        }
    }

    /**
     * The insurance row is reused for freight: its label is replaced and the freight is shown
     * after "¥". getCharge_details() is dereferenced directly, so a non-null order must carry
     * charge details.
     */
    public void showPurchasePrices(PurchaseOrderDetail purchaseOrderDetail) {
        this.purchaseOrder = purchaseOrderDetail;
        if (purchaseOrder != null) {
            llOrderPriceDetailInsurance.setVisibility(View.VISIBLE);
            tvOrderPriceDetailInsurance.setText("运费");
            if (purchaseOrderDetail.getCharge_details().getCoupon_value() == 0) {
                llPriceDetailCoupon.setVisibility(View.GONE);
            } else {
                llPriceDetailCoupon.setVisibility(View.VISIBLE);
            }
            tvOrderPriceCancelInsurance.setText("¥" + purchaseOrderDetail.getCharge_details().getFreight());
            tvOrderPriceCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(purchaseOrderDetail.getCharge_details().getCoupon_value()));
            // Each SKU row shows its short description, then its amount followed by " x¥", then
            // the par price as formatted by twoDecimalFormat.
            recyclerPriceDetail.setAdapter(new BaseQuickAdapter<PurchaseOrderDetail.ChargedetailsBean.SkuInfoListBean, BaseViewHolder>(R.layout.item_hotel_price_detail, purchaseOrderDetail.getCharge_details().getSku_info_list()) {
                @Override
                protected void convert(BaseViewHolder helper, PurchaseOrderDetail.ChargedetailsBean.SkuInfoListBean skuInfoListBean) {
                    bindPriceDetail(helper, skuInfoListBean);
                }

                protected void bindPriceDetail(BaseViewHolder helper, PurchaseOrderDetail.ChargedetailsBean.SkuInfoListBean item) {
                    helper.setText(R.id.text_date,item.getShort_description());
                    helper.setText(R.id.text_room_count,item.getAmount() + " x¥");
                    helper.setText(R.id.text_midnight_price, PriceFormatUtil.twoDecimalFormat(item.getPar_price()));
                }
            });
            if (userType == Constants.TripPurpose.PERSONAL.getCode()) {
                // getFee_details_info() is dereferenced here only for personal trips, so personal
                // purchase orders must carry fee details.
                if (!ListUtil.isEmpty(purchaseOrderDetail.getFee_details_info().getPrice_pay_detail())) {
                    llLine.setVisibility(View.VISIBLE);
                    recyclerPriceDetailPrivate.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerPriceDetailPrivate.setAdapter(new BaseQuickAdapter<PurchaseOrderDetail.PriceDetailBean, BaseViewHolder>(R.layout.item_charge_detail, purchaseOrderDetail.getFee_details_info().getPrice_pay_detail()) {
                        @Override
                        protected void convert(BaseViewHolder helper, PurchaseOrderDetail.PriceDetailBean pricePayDetailBean) {
                            bindPriceDetail(helper, pricePayDetailBean);
                        }

                        protected void bindPriceDetail(BaseViewHolder helper, PurchaseOrderDetail.PriceDetailBean item) {
                            helper.setText(R.id.tv_charge_detail_type,item.getName());
                            helper.setText(R.id.tv_car_charge_detail_price,PriceFormatUtil.twoDecimalFormat(item.getAmount()));
                        }
                    });
                }
            }
        }
    }

    /**
     * The argument is used only for its null check and the private-charge rows. Insurance, coupon
     * and nightly rows all come from hotelPriceDetail, so a non-null argument requires the
     * constructor to have received a non-null price detail.
     */
    public void showHotelPrices(HotelOrderDetail mHotelOrderDetail) {
        if (mHotelOrderDetail != null) {
            // A zero insurance price hides the row and leaves its text as it was; any other value
            // is shown after "¥".
            if (hotelPriceDetail.getInsurance_price() == 0) {
                llOrderPriceDetailInsurance.setVisibility(View.GONE);
            } else {
                llOrderPriceDetailInsurance.setVisibility(View.VISIBLE);
                tvOrderPriceCancelInsurance.setText("¥" + PriceFormatUtil.twoDecimalFormat(hotelPriceDetail.getInsurance_price()));
            }
            if (hotelPriceDetail.getCoupon_discount_amount() == 0) {
                llPriceDetailCoupon.setVisibility(View.GONE);
            } else {
                llPriceDetailCoupon.setVisibility(View.VISIBLE);
            }
            tvOrderPriceCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(hotelPriceDetail.getCoupon_discount_amount()));

            if (!ListUtil.isEmpty(hotelPriceDetail.getPrice_List())) {
                recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter(hotelPriceDetail.getPrice_List(), R.layout.item_hotel_price_detail, new RecyclerCallBack<HotelOrderPriceDetail.PriceListBean>() {
                    @Override
                    public void onBindViewHolder(int position, RecyclerViewHolder holder, HotelOrderPriceDetail.PriceListBean item) {
                        bindPriceHolder(position, holder, item);
                    }

                    public void bindPriceHolder(int position, RecyclerViewHolder holder, HotelOrderPriceDetail.PriceListBean item) {
                        // Date and breakfast are joined with no separator. The room count is
                        // followed by the rooms unit, and the nightly price is prefixed with "x¥".
                        holder.setText(R.id.text_date, item.getDate() + item.getBreakfast());
                        holder.setText(R.id.text_room_count, item.getRoom_count() + "间");
                        holder.setText(R.id.text_midnight_price, "x¥"+PriceFormatUtil.twoDecimalFormat(item.getPrice()));
                    }
                }));

            }
            if (userType == Constants.TripPurpose.PERSONAL.getCode()) {
                if (!ListUtil.isEmpty(mHotelOrderDetail.getPrice_detail())) {
                    llLine.setVisibility(View.VISIBLE);
                    recyclerPriceDetailPrivate.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerPriceDetailPrivate.setAdapter(new BaseQuickAdapter<HotelOrderDetail.PriceDetailBean, BaseViewHolder>(R.layout.item_charge_detail, mHotelOrderDetail.getPrice_detail()) {
                        @Override
                        protected void convert(BaseViewHolder helper, HotelOrderDetail.PriceDetailBean priceDetailBean) {
                            bindPriceDetail(helper, priceDetailBean);
                        }

                        // Private-charge values are shown as given, without twoDecimalFormat, and
                        // the row's separate currency view is hidden.
                        protected void bindPriceDetail(BaseViewHolder helper, HotelOrderDetail.PriceDetailBean item) {
                            helper.setText(R.id.tv_charge_detail_type, item.getTitle());
                            helper.setText(R.id.tv_car_charge_detail_price, item.getValue());
                            helper.getView(R.id.tv_rmb).setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }


    /**
     * Called only from the full constructor, after all its fields are set.
     */
    private void initPriceViews() {
        // Overriding the default params makes item views that come without layout params fill the
        // list's width and wrap their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPriceDetail.setLayoutManager(layoutManager);
        tvOrderPriceDetailTotal.setText("¥" + PriceFormatUtil.twoDecimalFormat(totalPrice));
        // The main list starts with no adapter, so it stays empty unless the flight branch below
        // or a later show method supplies one.
        RecyclerView.Adapter adapter = null;
        recyclerPriceDetail.setAdapter(adapter);


        // Only the flight rows are handled here; the other order types are filled by their show
        // methods after construction.
        if (hotelPriceDetail == null && ListUtil.isEmpty(carPriceDetails)) {
            if (!ListUtil.isEmpty(flightPriceDetails)) {
                llOrderPriceDetailInsurance.setVisibility(View.GONE);
                // The coupon row is hidden for flights, yet its text is still written, and
                // discount rows may overwrite it as they are bound.
                llPriceDetailCoupon.setVisibility(View.GONE);
                tvOrderPriceCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(couponAmount));
                recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter(flightPriceDetails, R.layout.item_hotel_price_detail, new RecyclerCallBack<FlightOrderDetail.PriceDetailBean>() {
                    @Override
                    public void onBindViewHolder(int position, RecyclerViewHolder holder, FlightOrderDetail.PriceDetailBean item) {
                        bindPriceHolder(position, holder, item);
                    }

                    public void bindPriceHolder(int position, RecyclerViewHolder holder, FlightOrderDetail.PriceDetailBean item) {
                        // A negative dc marks a discount row: its key and "-¥" price are drawn in
                        // their own colours, and the price is also copied into the coupon label.
                        if (item.getDc() < 0) {
                            tvOrderPriceCoupon.setText("-¥" + item.getPrice());
                            holder.setText(R.id.text_date, item.getKey(), getContext().getResources().getColor(R.color.c006));
                            holder.setText(R.id.text_midnight_price, "-¥" + item.getPrice(), getContext().getResources().getColor(R.color.c009));
                        } else {
                            holder.setText(R.id.text_date, item.getKey());
                            // With no amount description, the count view is hidden and the price
                            // shows as "¥" followed by the price; otherwise the description is
                            // shown and the price gets an "x¥" prefix, e.g. description "2" with
                            // price 100 shows "2" and "x¥100".
                            if (StringUtil.isEmpty(item.getAmount_desc())) {
                                holder.getView(R.id.text_room_count).setVisibility(View.GONE);
                                holder.setText(R.id.text_midnight_price, "¥" + item.getPrice());
                            } else {
                                holder.getView(R.id.text_room_count).setVisibility(View.VISIBLE);
                                holder.setText(R.id.text_room_count, item.getAmount_desc());
                                holder.setText(R.id.text_midnight_price, "x¥" + item.getPrice());
                            }
                        }
                    }
                }));
            }else {
                if (purchaseOrder!= null){

                }
            }
        }
        // Runs after every branch above. A later call to showCarPriceDetails, showPurchasePrices
        // or showHotelPrices sets the coupon row's visibility again and can undo this.
        if (userType == 2) {
            llPriceDetailCoupon.setVisibility(View.GONE);
        }
    }


    /**
     * Left empty; view setup happens in initPriceViews and the show methods.
     */
    @Override
    protected void initDialog() {

    }

    /**
     * Returns the layout that must contain every id the binder requires.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_hotel_order_price_detail;
    }
}
