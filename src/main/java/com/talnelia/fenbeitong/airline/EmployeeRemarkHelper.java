package com.talnelia.fenbeitong.airline;

/**
 * The employee remark row of the hotel and train order forms: the same row, editor and checks as
 * HaiTianRemarkHelper, under the name those forms use.
 */
public class EmployeeRemarkHelper extends HaiTianRemarkHelper {
}
