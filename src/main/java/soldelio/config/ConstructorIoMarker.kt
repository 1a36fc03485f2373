/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package soldelio.config

interface ConstructorIoMarker
