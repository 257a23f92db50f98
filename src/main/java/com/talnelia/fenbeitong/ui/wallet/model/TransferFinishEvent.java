/*
 * Empty class with no fields, so an instance carries no data beyond its type.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

public class TransferFinishEvent {

}
