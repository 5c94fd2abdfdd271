/*
 * Loads globalVendorList.json from the app assets through the owner's readFile and parses it into
 * a GlobalVendorList, where a null parse throws NullPointerException. It then stores the list via
 * PersistenceDataControllerImpl on that controller's own dispatcher; any other controller type
 * causes a ClassCastException.
 */
package app.compliance.webapp

import android.content.res.AssetManager
import com.a11.compliance.core.data.internal.persistence.model.tcf.GlobalVendorList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class GvlAssetLoader(private val owner: GlobalVendorListUpdater) {
    suspend operator fun invoke(scope: CoroutineScope): Unit = run {
        owner.context.resources.assets.let { assets: AssetManager ->
            owner.readFile(
                assets,
                fileName = "globalVendorList.json",
                        ).let { gvl ->
                owner.jsonParser.parse(GlobalVendorList::class.java, gvl)!!.let { parsedGvl ->
                    owner.persistenceDataController.let { pdc ->
                        pdc as PersistenceDataControllerImpl
                        withContext(pdc.dispatcher) {
                            pdc.storeGlobalVendorList(globalVendorList = parsedGvl)
                        }
                    }
                }
            }
        }
    }
}
