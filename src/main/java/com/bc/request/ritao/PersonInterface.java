/*
 * An empty Retrofit service interface that declares no endpoints.
 */
package com.bc.request.ritao;

public interface PersonInterface {
}
