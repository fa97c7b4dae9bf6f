/*
 * Stand-in for MVPArms (com.jess.arms), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.jess.arms.integration;

/** Hands out the Retrofit services. */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
