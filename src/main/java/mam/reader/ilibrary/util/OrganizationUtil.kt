package mam.reader.ilibrary.util

import com.zalvivio.core.preference.PreferenceManager

object OrganizationUtil {

    /**
     * Mendapatkan Id Organisasi
     * @getterId   = Fungsi untuk mengambil data Id Organisasi
     * @setterId   = Fungsi untuk memasukkan data Id Organisasi
     */

    var organizationId: String
        get() = PreferenceManager.getInstance().getString("organization_id", "611fdb7c-c0da-41fe-b880-f67f363d82bf") ?: "611fdb7c-c0da-41fe-b880-f67f363d82bf"
        set(id) = PreferenceManager.getInstance().putString("organization_id", id)

}
