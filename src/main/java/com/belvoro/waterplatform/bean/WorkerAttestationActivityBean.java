/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.belvoro.waterplatform.bean;

public class WorkerAttestationActivityBean {
}
