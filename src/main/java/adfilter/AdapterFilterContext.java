package adfilter;

import app.adprovider.IbaSetting;

import compliance.VerificationStatus;

/**
 * What an adapter tells the Navidad filters about itself before a load: its network, its IBA
 * setting, load and storage counts against their caps, SDK state and the age verification.
 * A count or cap of -1 means none is known.
 */
public final class AdapterFilterContext {
    public int loadedCount;
    public int loadCap;
    public String adNetwork;
    public IbaSetting ibaSetting;
    public int storedCount;
    public int storageLimit;
    public boolean sdkReady;
    public boolean ibaInitialized;
    public String sdkName;
    public VerificationStatus verificationStatus;
}
