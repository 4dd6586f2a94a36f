package com.zalvivio.ilibrarycore.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.gson.Gson
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.ilibrarycore.model.DLSModel
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

/**
 * Looks for a DLS (an on-premise library server) on the local network: it broadcasts a UDP probe
 * and waits for a server to answer with its DLSModel JSON. The result goes out as Notify
 * "check_dls_udp" with an Intent: action ACTION_FOUND and extra "response" holding the JSON when
 * a server answered with meta code 200, action ACTION_NOT_FOUND otherwise. The service stops
 * itself after one check.
 */
class CheckDLSService : Service() {

    private var worker: Thread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (worker?.isAlive != true) {
            worker = Thread {
                val json = probe()
                val result = if (json != null) {
                    Intent(ACTION_FOUND).putExtra("response", json)
                } else {
                    Intent(ACTION_NOT_FOUND)
                }
                sendNotify("check_dls_udp", result)
                stopSelf(startId)
            }.also { it.start() }
        }
        return START_NOT_STICKY
    }

    /** The JSON of the first valid DLS answer, or null when none came before the timeout. */
    private fun probe(): String? = try {
        DatagramSocket().use { socket ->
            socket.broadcast = true
            socket.soTimeout = TIMEOUT_MS
            val probe = PROBE.toByteArray(Charsets.UTF_8)
            socket.send(DatagramPacket(probe, probe.size, InetAddress.getByName("255.255.255.255"), DISCOVERY_PORT))
            val buffer = ByteArray(64 * 1024)
            var answer: String? = null
            while (answer == null) {
                val packet = DatagramPacket(buffer, buffer.size)
                socket.receive(packet)
                val text = String(packet.data, packet.offset, packet.length, Charsets.UTF_8)
                val model = try {
                    Gson().fromJson(text, DLSModel::class.java)
                } catch (e: Exception) {
                    null
                }
                if (model?.meta?.code == 200) answer = text
            }
            answer
        }
    } catch (e: SocketTimeoutException) {
        null
    } catch (e: Exception) {
        null
    }

    companion object {
        const val ACTION_FOUND = "com.zalvivio.ilibrarycore.ono_dls"
        const val ACTION_NOT_FOUND = "com.zalvivio.ilibrarycore.raono_dls"
        const val DISCOVERY_PORT = 8888
        const val PROBE = "DLS_DISCOVERY"
        const val TIMEOUT_MS = 3000
    }
}
