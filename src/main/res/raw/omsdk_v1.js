/* Placeholder for the OM SDK service script that the player loads from res/raw; the OMID
   integration in this build is a stand-in, so the script only declares an empty session client. */
(function (global) {
  global.omidSessionClient = global.omidSessionClient || {};
})(this);
