// Stands in for an AppLovin SDK internal type (R8 name com.applovin.impl.v4_2), only passed through.
package com.applovin.impl;

public class v4_2 {
}
