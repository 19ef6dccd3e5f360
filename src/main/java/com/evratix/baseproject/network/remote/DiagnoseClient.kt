/*
 * Declares an empty interface; implementers need supply no members.
 */
package com.evratix.baseproject.network.remote

interface DiagnoseClient
