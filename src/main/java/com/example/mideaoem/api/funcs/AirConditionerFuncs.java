package com.example.mideaoem.api.funcs;

/**
 * The functions of the current air conditioner (Content.currFuncs).
 */
public class AirConditionerFuncs {
}
