/*
 * A class with no fields or methods; only its type carries meaning.
 */
package com.talnelia.fenbeitong.ui.Index.model;

public class ShowGuideBean {
}
