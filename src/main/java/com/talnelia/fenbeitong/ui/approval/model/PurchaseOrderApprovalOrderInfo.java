/*
 * Carries the parts of a purchase order being sent for approval between Android components through
 * a Parcel: delivery address, the trade, product-total and coupon amounts, freight details,
 * product list, cost attribution, and the normal and over-standard approval reasons. Callers fill
 * it field by field through the setters. writeToParcel and the Parcel constructor form a pair that
 * must keep the same nine values in the same order, because a Parcel is read back by position. The
 * address and exceed reason travel as Serializable, the list as a typed list, and the rest as
 * nested Parcelables.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.SubmitOrderRequest;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.List;

public class PurchaseOrderApprovalOrderInfo implements Parcelable {
    private AddressItemRequest mAddress;//地址
    private double mTradeFreightPrice;//交易金额
    private double mProductTotalPrice;//商品总价
    private PreOrderResult.FreightBean mFreightCharge;//运费
    private double mCouponPrice;//优惠券金额
    private List<Product> mProducts;//商品列表
    private CostAttribution mCostBelonging;//费用归属
    private Remark mCommonReason;//常规审批理由
    private SubmitOrderRequest.Exceed_info mExceedReason;//超标审批理由

    public AddressItemRequest getAddress() {
        return mAddress;
    }

    public void setAddress(AddressItemRequest address) {
        mAddress = address;
    }

    public double getProductTotalPrice() {
        return mProductTotalPrice;
    }

    public void setProductTotalPrice(double productTotalPrice) {
        mProductTotalPrice = productTotalPrice;
    }

    public PreOrderResult.FreightBean getFreightCharge() {
        return mFreightCharge;
    }

    public void setFreightCharge(PreOrderResult.FreightBean freightCharge) {
        mFreightCharge = freightCharge;
    }

    public double getCouponPrice() {
        return mCouponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        mCouponPrice = couponPrice;
    }

    public List<Product> getProducts() {
        return mProducts;
    }

    public void setProducts(List<Product> products) {
        mProducts = products;
    }

    public CostAttribution getCostBelonging() {
        return mCostBelonging;
    }

    public void setCostBelonging(CostAttribution costBelonging) {
        mCostBelonging = costBelonging;
    }

    public Remark getCommonReason() {
        return mCommonReason;
    }

    public void setCommonReason(Remark commonReason) {
        mCommonReason = commonReason;
    }

    public SubmitOrderRequest.Exceed_info getExceedReason() {
        return mExceedReason;
    }

    public void setExceedReason(SubmitOrderRequest.Exceed_info exceedReason) {
        mExceedReason = exceedReason;
    }
    
    public void setTradeFreightPrice(double price) {
        this.mTradeFreightPrice = price;
    }
    
    public double getTradeFreightPrice() { return mTradeFreightPrice; }

    /**
     * Empty constructor for callers that build the object through the setters before parcelling
     * it.
     */
    public PurchaseOrderApprovalOrderInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order in the Parcel constructor; inserting or moving one
        // write shifts every later read onto the wrong value.
        dest.writeSerializable(this.mAddress);
        dest.writeDouble(this.mTradeFreightPrice);
        dest.writeDouble(this.mProductTotalPrice);
        dest.writeParcelable(this.mFreightCharge, flags);
        dest.writeDouble(this.mCouponPrice);
        // writeTypedList writes the size and then each Product through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.mProducts);
        dest.writeParcelable(this.mCostBelonging, flags);
        dest.writeParcelable(this.mCommonReason, flags);
        dest.writeSerializable(this.mExceedReason);
    }

    /**
     * Rebuilds the object by reading the nine values in exactly the order writeToParcel wrote
     * them; each nested Parcelable is read with its own class's loader so it can be resolved.
     */
    protected PurchaseOrderApprovalOrderInfo(Parcel in) {
        this.mAddress = (AddressItemRequest) in.readSerializable();
        this.mTradeFreightPrice = in.readDouble();
        this.mProductTotalPrice = in.readDouble();
        this.mFreightCharge = in.readParcelable(PreOrderResult.FreightBean.class.getClassLoader());
        this.mCouponPrice = in.readDouble();
        // Each element is recreated through Product.CREATOR, so Product must keep a working
        // Parcelable implementation.
        this.mProducts = in.createTypedArrayList(Product.CREATOR);
        this.mCostBelonging = in.readParcelable(CostAttribution.class.getClassLoader());
        this.mCommonReason = in.readParcelable(Remark.class.getClassLoader());
        this.mExceedReason = (SubmitOrderRequest.Exceed_info) in.readSerializable();

    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel; newArray only
     * allocates a typed array of the requested size.
     */
    public static final Creator<PurchaseOrderApprovalOrderInfo> CREATOR = new Creator<PurchaseOrderApprovalOrderInfo>() {
        @Override
        public PurchaseOrderApprovalOrderInfo createFromParcel(Parcel source) {
            return new PurchaseOrderApprovalOrderInfo(source);
        }

        @Override
        public PurchaseOrderApprovalOrderInfo[] newArray(int size) {
            return new PurchaseOrderApprovalOrderInfo[size];
        }
    };
}
