package model;

/**
 * A response's payload, as com.solretix.challenge.RequestContext holds it.
 */
public class Payload {
}
