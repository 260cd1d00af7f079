package com.example.mideaoem.api;

/**
 * The appliance api as the fragment screens hold it (BaseFragmentActivity.api); XPGApplianceApi
 * is the one the app creates.
 */
public interface BaseAirInterface {
}
