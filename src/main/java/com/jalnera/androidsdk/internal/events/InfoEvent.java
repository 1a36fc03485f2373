/*
 * Defines an event type that adds no fields or behavior to ArrangementModel.
 */
package com.jalnera.androidsdk.internal.events;

import arrangement.ArrangementModel;

public class InfoEvent extends ArrangementModel {

}
