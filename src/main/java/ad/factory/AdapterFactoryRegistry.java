/*
 * Lists the fully qualified class names of twenty-two ad adapter factories as a set, behind a
 * single shared instance. The instance holds no state of its own; the set is static.
 */
package ad.factory;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class AdapterFactoryRegistry {
   /**
    * Static initializers run in text order, so INSTANCE is created while adapterFactoryClassNames
    * is still null. The implicit constructor reads nothing, so this is harmless, but a constructor
    * that read the set would see null.
    */
   public static final AdapterFactoryRegistry INSTANCE = new AdapterFactoryRegistry();
   // Fully qualified class names of the ad adapter factories.
   public static final Set adapterFactoryClassNames;

   static {
      // All twenty-two names are distinct, so the set has twenty-two entries. A duplicate would be
      // dropped silently rather than rejected.
      adapterFactoryClassNames = ArraysKt.toSet(new String[]{"com.ixtenix.inventory.navidad.adapters.adx.AdxAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.admobhb.AdmobHBRendererAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.s2s.S2SAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.applovin.ApplovinAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.applovin.mediation.ApplovinMediationFactory", "com.ixtenix.inventory.navidad.adapters.facebook.FacebookAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.fyber.FyberAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.inmobi.InmobiAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.mobvista.MobvistaAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.mobvista.MobvistaHBAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.mytarget.MytargetAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.smaato.SmaatoAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.supersonic.SupersonicAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.amazon.AmazonAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.amazon.AmazonHbAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.ironsource.IronSourceMediationAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.kidoz.KidozAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.huawei.HuaweiAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.huawei.HuaweiChinaAdAdapterFactory", "com.ixtenix.inventory.navidad.adapters.bigo.BigoHBFactory", "com.ixtenix.inventory.navidad.adapters.yso.YsoHBFactory", "com.ixtenix.inventory.navidad.adapters.admob.tm.AdmobTMAdAdapterFactory"});
   }
}
