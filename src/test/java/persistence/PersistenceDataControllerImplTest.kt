package persistence

import app.json.MoshiJsonConverter
import com.a11.compliance.core.data.internal.persistence.model.tcf.GlobalVendorList
import org.junit.Assert.assertEquals
import org.junit.Test

class PersistenceDataControllerImplTest {
    /** A saved vendor list, parsed as the vendor list updater parses it, is the TCF state's list. */
    @Test
    fun aSavedVendorListGivesTheTcfStateItsVersions() {
        val controller = PersistenceDataControllerImpl()
        val list = MoshiJsonConverter(dagger.Lazy { com.squareup.moshi.Moshi.Builder().build() })
            .fromJson(GlobalVendorList::class.java, """{"vendorListVersion":57,"tcfPolicyVersion":4,"vendors":{}}""") as GlobalVendorList

        controller.saveGlobalVendorList(list)
        assertEquals(57, controller.loadState().tcfState.gvlVersion)
        assertEquals(4, controller.loadState().tcfState.tcfPolicyVersion)
    }
}
