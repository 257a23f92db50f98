package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * Keyword suggestions of the first version of the hotel keyword search. Nothing reads its fields yet.
 */
public class AssociatingKeywordResponse {
}
