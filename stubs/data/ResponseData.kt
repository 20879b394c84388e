/*
 * Stand-in for the network SDK's per-request statistics (the SDK can't be had here): what the
 * stand-in executor measured for one request.
 */
package data

class ResponseData(val url: String, val totalSize: Int, val elapsedMillis: Long)
