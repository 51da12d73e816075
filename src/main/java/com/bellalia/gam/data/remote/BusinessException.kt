/*
 * A closed set of failures reported by the data layer, each carrying a message from the companion
 * constants. Only ResponseException varies per instance, because it adds an integer code. The rest
 * are singleton objects, so a when over the sealed type can match them exhaustively.
 */
package com.bellalia.gam.data.remote

/**
 * Declared as a var override, so reassigning message changes what it returns.
 */
sealed class BusinessException(
    override var message: String,
) : Exception(message) {

    companion object {
        const val HTTP_OK = 200
        const val ERROR_NETWORK_NOT_AVAILABLE = "Network is not available"
        const val ERROR_UNKNOWN = "Unknown error"
        const val HTTP_TOKEN_EXPIRED = 401 // 签名过期
        const val ERROR_TOKEN_EXPIRE = "Please login again,token expired"
        const val HTTP_NO_ACCESS = 403 // 无法访问
        const val ERROR_NO_ACCESS = "No Access"
        const val ERROR_RESPONSE_DATA = "Please contact admin,response data error"
    }

    class ResponseException(val code: Int, message: String) :
        BusinessException(message)

    data object NetworkException : BusinessException(ERROR_NETWORK_NOT_AVAILABLE)

    data object TokenExpiredException : BusinessException(ERROR_TOKEN_EXPIRE)

    data object ResponseDataException : BusinessException(ERROR_RESPONSE_DATA)

    data object NoAccessException : BusinessException(ERROR_NO_ACCESS)

    data object UnknownException : BusinessException(ERROR_UNKNOWN)
}
