/*
 * Connects the views of one train result row to the fields of TrainSearchResultAdapter.ViewHolder
 * and later releases them. bind finds each view by its resource id inside source, casts it to the
 * field's declared type and stores it on target. unbind clears the same fields. The ViewHolder
 * constructor reaches this class through ButterKnife.bind, so bind has finished before the
 * adapter's bindHolder reads any holder field.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets one binder serve ViewHolder or any subclass, because it writes only
 * fields declared on ViewHolder.
 */
public class TrainSearchResultAdapter$ViewHolder$$ViewBinder<T extends TrainSearchResultAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view is found with findRequiredView, which fails with the quoted field description when
	 * the id is absent from source. The view then goes to castView, which fails with that
	 * description if the view isn't of the field's type, so a row layout missing any one id stops
	 * binding at that field.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local holds each found view only until it is cast and stored, so it is reassigned
		// for every field.
		View view;
		// Each description string names the target field, so a failure message points to the
		// ViewHolder field rather than only to the numeric id.
		view = finder.findRequiredView(source, R.id.text_train_number, "field 'textTrainNumber'");
		target.textTrainNumber = finder.castView(view, R.id.text_train_number,
				"field 'textTrainNumber'");
		view = finder.findRequiredView(source, R.id.text_depart_time, "field 'textDepartTime'");
		target.textDepartTime = finder.castView(view, R.id.text_depart_time, "field 'textDepartTime'");
		view = finder.findRequiredView(source, R.id.text_arrival_time, "field 'textArrivalTime'");
		target.textArrivalTime = finder.castView(view, R.id.text_arrival_time,
				"field 'textArrivalTime'");
		view = finder.findRequiredView(source, R.id.text_deration, "field 'textDeration'");
		target.textDeration = finder.castView(view, R.id.text_deration, "field 'textDeration'");
		view = finder.findRequiredView(source, R.id.tv_range_time, "field 'tvRangeTime'");
		target.tvRangeTime = finder.castView(view, R.id.tv_range_time, "field 'tvRangeTime'");
		view = finder.findRequiredView(source, R.id.text_depart_station, "field 'textDepartStation'");
		target.textDepartStation = finder.castView(view, R.id.text_depart_station,
				"field 'textDepartStation'");
		view = finder.findRequiredView(source, R.id.text_arrival_station, "field 'textArrivalStation'");
		target.textArrivalStation = finder.castView(view, R.id.text_arrival_station,
				"field 'textArrivalStation'");
		view = finder.findRequiredView(source, R.id.text_ticket_price, "field 'textTicketPrice'");
		target.textTicketPrice = finder.castView(view, R.id.text_ticket_price,
				"field 'textTicketPrice'");
		view = finder.findRequiredView(source, R.id.text_rmb, "field 'textRmb'");
		target.textRmb = finder.castView(view, R.id.text_rmb, "field 'textRmb'");
		view = finder.findRequiredView(source, R.id.tv_seat_type1, "field 'tvSeatType1'");
		target.tvSeatType1 = finder.castView(view, R.id.tv_seat_type1, "field 'tvSeatType1'");
		view = finder.findRequiredView(source, R.id.tv_seat_num1, "field 'tvSeatNum1'");
		target.tvSeatNum1 = finder.castView(view, R.id.tv_seat_num1, "field 'tvSeatNum1'");
		view = finder.findRequiredView(source, R.id.tv_seat_type2, "field 'tvSeatType2'");
		target.tvSeatType2 = finder.castView(view, R.id.tv_seat_type2, "field 'tvSeatType2'");
		view = finder.findRequiredView(source, R.id.tv_seat_num2, "field 'tvSeatNum2'");
		target.tvSeatNum2 = finder.castView(view, R.id.tv_seat_num2, "field 'tvSeatNum2'");
		view = finder.findRequiredView(source, R.id.tv_seat_type3, "field 'tvSeatType3'");
		target.tvSeatType3 = finder.castView(view, R.id.tv_seat_type3, "field 'tvSeatType3'");
		view = finder.findRequiredView(source, R.id.tv_seat_num3, "field 'tvSeatNum3'");
		target.tvSeatNum3 = finder.castView(view, R.id.tv_seat_num3, "field 'tvSeatNum3'");
		view = finder.findRequiredView(source, R.id.tv_ticket_status, "field 'tvTicketStatus'");
		target.tvTicketStatus = finder.castView(view, R.id.tv_ticket_status, "field 'tvTicketStatus'");
		// The three seat containers are LinearLayout fields, so castView checks them against that
		// type rather than TextView.
		view = finder.findRequiredView(source, R.id.ll_seat1, "field 'llSeat1'");
		target.llSeat1 = finder.castView(view, R.id.ll_seat1, "field 'llSeat1'");
		view = finder.findRequiredView(source, R.id.ll_seat2, "field 'llSeat2'");
		target.llSeat2 = finder.castView(view, R.id.ll_seat2, "field 'llSeat2'");
		view = finder.findRequiredView(source, R.id.ll_seat3, "field 'llSeat3'");
		target.llSeat3 = finder.castView(view, R.id.ll_seat3, "field 'llSeat3'");
		view = finder.findRequiredView(source, R.id.tv_type1_grab_votes,
				"field 'tvType1GrabVotes'");
		target.tvType1GrabVotes = finder.castView(view, R.id.tv_type1_grab_votes,
				"field 'tvType1GrabVotes'");
		view = finder.findRequiredView(source, R.id.tv_type2_grab_votes,
				"field 'tvType2GrabVotes'");
		target.tvType2GrabVotes = finder.castView(view, R.id.tv_type2_grab_votes,
				"field 'tvType2GrabVotes'");
		view = finder.findRequiredView(source, R.id.tv_type3_grab_votes,
				"field 'tvType3GrabVotes'");
		target.tvType3GrabVotes = finder.castView(view, R.id.tv_type3_grab_votes,
				"field 'tvType3GrabVotes'");
		view = finder.findRequiredView(source, R.id.tv_train_grab_votes,
				"field 'tvTrainGrabVotes'");
		target.tvTrainGrabVotes = finder.castView(view, R.id.tv_train_grab_votes,
				"field 'tvTrainGrabVotes'");
		view = finder.findRequiredView(source, R.id.ll_train_item_right, "field 'llTrainItemRight'");
		target.llTrainItemRight = finder.castView(view, R.id.ll_train_item_right,
				"field 'llTrainItemRight'");
		// ivChooseTrain is an ImageView and flTrainMask a FrameLayout; in choose mode the adapter
		// puts its click listener on flTrainMask.
		view = finder.findRequiredView(source, R.id.iv_choose_train, "field 'ivChooseTrain'");
		target.ivChooseTrain = finder.castView(view, R.id.iv_choose_train, "field 'ivChooseTrain'");
		view = finder.findRequiredView(source, R.id.fl_train_mask, "field 'flTrainMask'");
		target.flTrainMask = finder.castView(view, R.id.fl_train_mask, "field 'flTrainMask'");
	}

	/**
	 * Sets to null every field that bind assigned, in the same order, so the holder keeps no
	 * reference to the row's views after unbinding. It doesn't touch the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.textTrainNumber = null;
		target.textDepartTime = null;
		target.textArrivalTime = null;
		target.textDeration = null;
		target.tvRangeTime = null;
		target.textDepartStation = null;
		target.textArrivalStation = null;
		target.textTicketPrice = null;
		target.textRmb = null;
		target.tvSeatType1 = null;
		target.tvSeatNum1 = null;
		target.tvSeatType2 = null;
		target.tvSeatNum2 = null;
		target.tvSeatType3 = null;
		target.tvSeatNum3 = null;
		target.tvTicketStatus = null;
		target.llSeat1 = null;
		target.llSeat2 = null;
		target.llSeat3 = null;
		target.tvType1GrabVotes = null;
		target.tvType2GrabVotes = null;
		target.tvType3GrabVotes = null;
		target.tvTrainGrabVotes = null;
		target.llTrainItemRight = null;
		target.ivChooseTrain = null;
		target.flTrainMask = null;
	}
}
