/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.raltatec.crydcb.entity;

public class IsOpenLocationEntity {
}
