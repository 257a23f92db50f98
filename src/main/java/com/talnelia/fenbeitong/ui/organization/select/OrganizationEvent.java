package com.talnelia.fenbeitong.ui.organization.select;

/**
 * Posted when the organization (the employee's department) changed; screens showing prices reload.
 */
public class OrganizationEvent {
}
