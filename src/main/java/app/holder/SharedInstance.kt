/*
 * Singleton object that declares no members.
 */
package app.holder

object SharedInstance
