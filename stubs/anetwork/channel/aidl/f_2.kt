/*
 * Stand-in for the network SDK's finish event (the SDK can't be had here): a request's final
 * status code, its description and its statistics.
 */
package anetwork.channel.aidl

import data.ResponseData

class f_2(val httpCode: Int, val desc: String, val statisticData: ResponseData?)
