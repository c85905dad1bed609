// Stand-in for AMap location SDK: AMapLocationClientOption (settings of one location client).
package com.amap.api.location;

/**
 * Location settings; only the purpose is kept.
 */
public class AMapLocationClientOption {

    /**
     * What the fix is for. SignIn asks for a single fix.
     */
    public enum AMapLocationPurpose {
        SignIn
    }

    private AMapLocationPurpose locationPurpose;

    public void setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }
}
