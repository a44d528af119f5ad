// Stands in for the AppLovin MAX SDK's ad listener type, not served by any registry.
package com.applovin.mediation;

public interface MaxAdListener {
}
