package com.talnelia.fenbeitong.ui.organization.select;

/**
 * Posted to show the create-approval entry on the main screen.
 */
public class ShowCreateApprovalEvent {
}
