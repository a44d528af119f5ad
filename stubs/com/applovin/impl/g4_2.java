// Stands in for an AppLovin SDK internal (R8 name com.applovin.impl.g4_2): only its callback interface is implemented.
package com.applovin.impl;

public class g4_2 {
    public interface b_2 {
        void a(boolean z, Object obj, Object obj2);
    }
}
