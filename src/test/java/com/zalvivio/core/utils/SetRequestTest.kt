/*
 * Feeds hand-built Retrofit responses into the setRequest extension on MutableLiveData. Successes
 * must be posted as a ResponseHelper tagged with the caller's request code, and failures must
 * throw ApiException.
 */
package com.zalvivio.core.utils

import androidx.lifecycle.MutableLiveData
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.core.model.response.ResponseHelper
import mam.reader.ilibrary.AppTest
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Response

class SetRequestTest : AppTest() {

    private val liveData = MutableLiveData<ResponseHelper>()

    private fun error(code: Int): Response<String> =
        Response.error(code, "{}".toResponseBody())

    private fun thrownBy(code: Int): String {
        try {
            liveData.setRequest(error(code), 7)
        } catch (e: ApiException) {
            return e.message!!
        }
        fail("no ApiException for $code")
        // fail is a Java void method, so Kotlin still needs a return value here; it is never
        // reached.
        return ""
    }

    @Test
    fun successfulRepliesReachTheScreenUnderTheRequestCode() {
        val body = "payload"
        liveData.setRequest(Response.success(200, body), 7)
        assertEquals(7, liveData.value!!.code)
        assertSame(body, liveData.value!!.response)

        liveData.setRequest(Response.success(201, body), 8)
        assertEquals(ResponseHelper(8, body), liveData.value)

        // A 204 with an empty body is replaced by a BaseJsonApi whose meta message is the success
        // text.
        liveData.setRequest(Response.success(204, ""), 9)
        val empty = liveData.value!!
        assertEquals(9, empty.code)
        assertEquals("Berhasil", (empty.response as BaseJsonApi).meta!!.message)
    }

    @Test
    fun failedRepliesThrowWithTheirStatus() {
        assertEquals("400", thrownBy(400))
        assertEquals("404", thrownBy(404))
        assertEquals("500", thrownBy(500))
        // 401 and 408 carry a longer message than the bare status code given for 400, 404 and 500.
        assertEquals("Error Code: 401 Response.error()", thrownBy(401))
        assertEquals("Error Code: 408 Response.error()", thrownBy(408))
    }
}
