/*
 * An empty final class with no members, so it holds no state and has no behavior of its own.
 */
package com.valvirex.velmedex.config;

public final class VelmedexApp_ComponentTreeDeps {
}
