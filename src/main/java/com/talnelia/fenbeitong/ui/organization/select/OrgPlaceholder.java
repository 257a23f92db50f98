/*
 * Declares an empty class with no fields or methods.
 */
package com.talnelia.fenbeitong.ui.organization.select;

public class OrgPlaceholder {
}
