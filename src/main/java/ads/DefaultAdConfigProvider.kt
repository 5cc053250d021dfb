/*
 * Default AdConfigProvider; it declares no members of its own.
 */
package ads

class DefaultAdConfigProvider : AdConfigProvider
