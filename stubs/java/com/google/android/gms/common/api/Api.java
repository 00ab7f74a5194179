// Stand-in for com.google.android.gms.common.api.Api of Google Play services: a token handed to GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

public class Api {
}
